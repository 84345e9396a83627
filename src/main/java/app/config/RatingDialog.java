/*
 * Bottom-sheet dialog for one evaluation: a score picker comes first, then dimension labels for
 * the chosen score, then a research section (question, contact, guide) once a label is checked.
 * onCreate looks up the views, and onStart fills the title and scoring section, wires the
 * listeners and registers the dialog with EvaluationPopupQueue; onStop undoes the registration.
 * Choosing a score enables submit and rebinds the labels, and a changed label list collapses the
 * research section. Submit gathers the score and the answers from the visible sections into a
 * SubmitInfo, passes it to EvaluationManager, then dismisses the dialog.
 */
package app.config;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.json.ExpandAnimUtils;

import dm.ScreenUtil;

import com.evrodor.doctor.R;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evrodor.rating.api.request.params.SubmitInfo;
import com.evrodor.rating.api.response.EvaluationInfo;
import com.evrodor.rating.widget.ComponentDimensionLabelView;
import com.evrodor.rating.widget.DataHolder;
import com.evrodor.rating.widget.MaxHeightNestedScrollView;
import com.evrodor.rating.widget.ResearchView;
import com.evrodor.rating.widget.ScoringComponentView;
import com.evrodor.rating.widget.SubmitLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RatingDialog extends BottomSheetDialog {

    /**
     * Supplies the scene id, title, component, labels and research items, and stays fixed for the
     * dialog's life.
     */
    public final EvaluationInfo evaluationInfo;

    public TextView titleView;
    public ImageView closeButton;
    public ScoringComponentView scoringView;
    public ComponentDimensionLabelView dimensionLabelView;
    public ResearchView researchView;
    public SubmitLayout submitLayout;

    /**
     * Last score reported by the scoring view; it stays 0 until a score is chosen, and submit is
     * disabled until then.
     */
    public int score;

    public RatingDialog(@NonNull Context context, int themeResId, EvaluationInfo evaluationInfo) {
        super(context, themeResId);

        this.evaluationInfo = evaluationInfo;

        // The content view is set here, so initViews can find the child views when onCreate runs.
        setContentView(ResourceIds.LayoutRes.layoutA);
    }

    public final void initViews() {

        this.titleView = findViewById(ResourceIds.IdRes.idX);
        this.closeButton = findViewById(ResourceIds.IdRes.idB);
        this.scoringView = findViewById(ResourceIds.IdRes.idC);
        this.dimensionLabelView = findViewById(ResourceIds.IdRes.idH);
        this.researchView = findViewById(ResourceIds.IdRes.idT);
        this.submitLayout = findViewById(ResourceIds.IdRes.idV);

        this.closeButton.setOnClickListener(this::onCloseClick);
        this.submitLayout.setOnClickListener(this::onSubmitClick);

        //设置组件不可点
        this.submitLayout.setEnabled(false);


        // Caps the scrollable body at the sum of the two dimension resources, so the sheet stops
        // growing past that height.
        MaxHeightNestedScrollView scrollView = (MaxHeightNestedScrollView) findViewById(ResourceIds.IdRes.idU);
        scrollView.setMaxHeight(ScreenUtil.getPixelSize(R.dimen.dp_360) + ScreenUtil.getPixelSize(R.dimen.dp_40));
    }

    @TrackClick
    private void onCloseClick(View view) {
        ClickTracker.trackViewOnClick(view);
        this.dismiss();
    }

    @TrackClick
    public final void onSubmitClick(View view) {
        ClickTracker.trackViewOnClick(view);
        SubmitInfo submitInfo = new SubmitInfo();
        submitInfo.sceneId = evaluationInfo.sceneId;

        submitInfo.score = score;

        List<SubmitInfo.Module> modules = new ArrayList<>();
        submitInfo.moduleList = modules;


        // Only sections currently shown add modules; a hidden label view contributes nothing.
        if (dimensionLabelView.getVisibility() == View.VISIBLE) {
            modules.add(SubmitInfo.generateDimensionModule(dimensionLabelView.getSelectedLabelIds(), dimensionLabelView.getOtherFeedbackIfExist()));
        }

        if (researchView.getVisibility() == View.VISIBLE) {

            // A failed validation aborts the whole submit: nothing is sent and the dialog stays
            // open.
            if (!researchView.validate()) return;


            EvaluationInfo.Question question = evaluationInfo.getQuestion();
            if (question != null) {
                String result = researchView.getQuestion();
                // The question answer is sent as module type 4 and the contact answer below as
                // type 5. Each is added only when the evaluation defines that item; the guide adds
                // no module.
                SubmitInfo.Module m = new SubmitInfo.Module(4, result);
                modules.add(m);
            }

            EvaluationInfo.Contact c = evaluationInfo.getContact();
            if (c != null) {
                String result = researchView.getContact();
                SubmitInfo.Module m = new SubmitInfo.Module(5, result);
                modules.add(m);
            }
        }

        // Dismissing right after the handoff triggers onStop, which removes the dialog from the
        // popup queue.
        EvaluationManager.getInstance().submit(submitInfo);

        this.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found here, before onStart uses them.
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        /////////////解析需要展示的组件

        EvaluationInfo.Title title = evaluationInfo.getTitle();
        if (title != null) {
            this.titleView.setText(title.title);
        }

        EvaluationInfo.Component component = evaluationInfo.getComponent();
        if (component != null) {
            //设置监听
            this.scoringView.setOnCheckedListener(this::onComponentChecked);
            // Shows the scoring view with its component. From here on, the scoring and label
            // listeners drive the rest of the flow.
            bindGroupData(this.scoringView, component);

            this.dimensionLabelView.setOnCheckedChangedListener(this::onLabelChecked);
        }

        // Added on every start and removed in onStop, so the queue holds the dialog only while it
        // is started.
        EvaluationPopupQueue.getInstance().addPopup(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EvaluationPopupQueue.getInstance().removePopup(this);
    }


    private void onComponentChecked(int component, int score) {

        this.score = score;
        //设置组件可点
        this.submitLayout.setEnabled(true);

        // Labels are looked up for both the component and the score. bindGroupData reports whether
        // they differ from what the label view already shows.
        List<EvaluationInfo.Dimension.Label> labels = evaluationInfo.getDimensionLabels(component, score);

        boolean changed = bindGroupData(this.dimensionLabelView, labels);

        // Only a new label list collapses the research section; a score that yields the same list
        // keeps the section and its answers in view.
        if (changed) {
            // dimension changed
            collapseGroup(this.researchView);
        }

    }

    private void onLabelChecked(EvaluationInfo.Dimension.Label label, boolean isChecked, int selectedCount) {

        // The research section is bound only when a label is checked while the section is hidden.
        // It gets whichever of question, contact and guide the evaluation defines, in that order.
        if (isChecked) {
            if (this.researchView.getVisibility() == View.GONE) {

                List<Object> researchDatas = new ArrayList<>();

                EvaluationInfo.Question question = evaluationInfo.getQuestion();
                if (question != null) {
                    researchDatas.add(question);
                }

                EvaluationInfo.Contact contact = evaluationInfo.getContact();
                if (contact != null) {
                    researchDatas.add(contact);
                }

                EvaluationInfo.Guide guide = evaluationInfo.getGuide();
                if (guide != null) {
                    researchDatas.add(guide);
                }
                bindGroupData(this.researchView, researchDatas);


            }
        } else {
            // Unchecking hides the research section only when no label remains selected.
            if (dimensionLabelView.getSelectLabels().isEmpty()) {
                // 已经没有选中Label
                collapseGroup(this.researchView);
            }
        }

    }

    public EvaluationInfo getEvaluationInfo() {
        return evaluationInfo;
    }

    public final void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard for the window that holds v.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 收起
     */
    public <V extends ViewGroup> void collapseGroup(V v) {
        // Hidden groups are left alone, and the keyboard is closed first only for the research
        // section.
        if (v.getVisibility() == View.VISIBLE) {
            if (v == researchView) {
                hideKeyboard(v);
            }
            ExpandAnimUtils.hide(v);
        }
    }


    /**
     * Returns whether the group's data was replaced. A hidden group always takes the data and is
     * animated into view, which counts as changed; a visible group is updated only when
     * Objects.equals finds the new data different.
     */
    public <V extends ViewGroup & DataHolder<?>> boolean bindGroupData(V group, Object data) {

        boolean changed = true;

        if (group.getVisibility() != View.VISIBLE) {

            ((DataHolder) group).setData(data);
            ExpandAnimUtils.show(group);

        } else {
            if (!Objects.equals(group.getData(), data)) {
                ((DataHolder) group).setData(data);
            } else {
                changed = false;
            }
        }

        return changed;
    }


}
