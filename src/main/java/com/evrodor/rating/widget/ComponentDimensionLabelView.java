/*
 * Shows a dimension's evaluation labels as a multi-select chip list, with a free-text box below
 * it. The box appears only while a label flagged ifOther is selected. The constructor builds both
 * children in code. setData fills the labels while the change listener is detached.
 * onLabelSelectChange shows or hides the box and forwards each selection change to the
 * OnCheckedChangedListener. Callers read the result through getSelectedLabelIds and
 * getOtherFeedbackIfExist.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evrodor.doctor.R;
import com.evrodor.rating.api.response.EvaluationInfo;
import com.evrodor.widget.label.DrawableTextView;
import com.evrodor.widget.label.LabelsView;

import dm.ScreenUtil;

import java.util.List;

import app.json.ExpandAnimUtils;
import app.json.ThemeDrawables;

public class ComponentDimensionLabelView extends LinearLayout  implements LabelsView.OnLabelSelectChangeListener, DataHolder<List<EvaluationInfo.Dimension.Label>>{

    public final LabelsView labelsView;
    public final EditText otherInput;
    public final FrameLayout otherInputLayout;
    /**
     * The list last passed to setData, returned as is by getData; the current selection is read
     * from labelsView, not from here.
     */
    public List<EvaluationInfo.Dimension.Label> labels;

    public OnCheckedChangedListener listener;
    public ComponentDimensionLabelView(@NonNull Context context) {
        this(context,null);
    }

    public ComponentDimensionLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ComponentDimensionLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        labelsView = new LabelsView(context);
        labelsView.setLabelBackgroundDrawable(ThemeDrawables.createSelectedDrawable(context));
        labelsView.setLabelTextSize(ScreenUtil.getPixelSize(R.dimen.rating_label_text_size));
        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        int horizontalPadding;
        int verticalPadding;
        int textPadding;
        // The vertical label padding is 6dp and the horizontal padding is doubled to 12dp; word
        // and line margins are 8dp.
        horizontalPadding = ScreenUtil.getPixelSize(R.dimen.dp_6);
        verticalPadding=horizontalPadding;
        horizontalPadding *= 2;
        textPadding = ScreenUtil.getPixelSize(R.dimen.dp_8);
        labelsView.setWordMargin(textPadding);
        labelsView.setLineMargin(textPadding);
        labelsView.setLabelTextPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // The first matching state set wins, so state_selected is listed first. Selected labels
        // get the primary color and the rest get the theme text color.
        ColorStateList stateList = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {-android.R.attr.state_selected}}, new int[]{ThemeDrawables.getPrimaryColor(context), ContextCompat.getColor(context,R.color.theme_text_color)} );
        labelsView.setLabelTextColor(stateList);
        labelsView.setOnLabelSelectChangeListener(this);
        // TableRow.LayoutParams extends LinearLayout.LayoutParams, so it can be assigned here. The
        // chip list gets 12dp margins above and below.
        LayoutParams params = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        int labelsViewMargin = ScreenUtil.getPixelSize(R.dimen.dp_12);
        params.topMargin = params.bottomMargin = labelsViewMargin;
        addView(labelsView,params);
        otherInputLayout = new FrameLayout(context);
        otherInput = new EditText(context);
        // When a selected ifOther label has a non-empty placeholder, this hint is replaced;
        // deselecting the label does not restore it.
        otherInput.setHint("您的意见对我们非常重要");
        otherInput.setGravity(Gravity.START|Gravity.TOP);
        otherInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getPixelSize(R.dimen.rating_text_size));
        otherInput.setHintTextColor(ContextCompat.getColor(context,R.color.theme_text_summary_color));
        otherInput.setTextColor(ContextCompat.getColor(context,R.color.theme_text_color));
        otherInput.setBackgroundResource(R.drawable.question_input_normal_bg);
        // Input is capped by the filters from LengthFilters with limit 60, and shows at most 5
        // lines inside a box of fixed 88dp height.
        otherInput.setFilters(LengthFilters.createMaxLengthFilters(context,60));
        otherInput.setMaxLines(5);
        int inputHeigh = ScreenUtil.getPixelSize(R.dimen.dp_88);
        otherInput.setMinHeight(inputHeigh);
        int inputPaddingX =  ScreenUtil.getPixelSize(R.dimen.dp_12);
        int inputPaddingY = ScreenUtil.getPixelSize(R.dimen.dp_8);
        otherInput.setPadding(inputPaddingX,inputPaddingY,inputPaddingX,inputPaddingY);
        FrameLayout.LayoutParams inputParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,inputHeigh);
        inputParams.bottomMargin = ScreenUtil.getPixelSize(R.dimen.dp_8);
        otherInputLayout.addView(otherInput,inputParams);
        // Starts hidden; only onLabelSelectChange toggles it, through ExpandAnimUtils.
        otherInputLayout.setVisibility(GONE);
        addView(otherInputLayout,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLabelSelectChange(DrawableTextView label, Object data, boolean isSelect, int position) {
        // The cast works because setData fills labelsView with Label objects.
        EvaluationInfo.Dimension.Label labelData = (EvaluationInfo.Dimension.Label) data;
        if (labelData.ifOther){
            if (isSelect){
                if (!TextUtils.isEmpty(labelData.placeholder)){
                    otherInput.setHint(labelData.placeholder);
                }
               ExpandAnimUtils.show(otherInputLayout);
            } else {
                // Focus is cleared and the keyboard hidden so neither stays attached to a field
                // that is being collapsed.
                otherInput.clearFocus();
                ExpandAnimUtils.hide(otherInputLayout);
                hideKeyboard();
            }
            
        }
        if (listener!=null){
            listener.onLabelChecked(labelData,isSelect,position);
        }
      
    }

    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(),0);
    }

    @Nullable
    public String getOtherFeedbackIfExist() {
        // Returns an empty string if the box is visible but empty, and null while it is hidden.
        // Typed text stays in the EditText after hiding but is not reported.
        if (otherInputLayout.getVisibility()==VISIBLE){
            return otherInput.getText().toString();
        }
        return null;
    }

    public List<EvaluationInfo.Dimension.Label> getSelectLabels() {
        return labelsView.getSelectLabelDatas();
    }
    public Integer[] getSelectedLabelIds(){
        // Gives the ids in the order labelsView returns the selected labels; gives an empty array
        // when none is selected.
        return getSelectLabels().stream().map(label -> label.id).toArray(Integer[]::new);
    }

    @Override
    public void setData(List<EvaluationInfo.Dimension.Label> labels) {
        // Detach the listener so that filling the labels does not report selection changes
        OnCheckedChangedListener listener = this.listener;
        this.listener = null;

        this.labels = labels;
        // Each chip shows the label's labelText.
        labelsView.setLabels(labels, (textView, pos, label) -> label.labelText);
        this.listener = listener;
        // Clears earlier feedback text, but does not change the box's visibility.
        otherInput.setText("");

    }

    @Override
    public List<EvaluationInfo.Dimension.Label> getData() {
        return labels;
    }

    public interface OnCheckedChangedListener{
        void onLabelChecked(EvaluationInfo.Dimension.Label label, boolean checked, int position);
    }
}
