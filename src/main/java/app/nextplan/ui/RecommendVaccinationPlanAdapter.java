/*
 * Lists recommended vaccination plans, each with a checkbox. selectedPlanCodes is the source of
 * truth for each checkbox's state across binds. A row click reports the plan through
 * onPlanSelected. A checkbox click adds or removes the plan's code and calls onSelectionChanged
 * only when the list actually changes. Binding styles every number in the plan summary with the
 * theme color, a custom font and a larger size, and colors the adoption count.
 */
package app.nextplan.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import tracking.ClickTracker;
import tracking.TrackClick;
import com.evrodor.common.util.ResUtils;
import com.evrodor.common.widget.FontSpan;
import com.evrodor.common.widget.VerticalCenterSpan;
import com.evrodor.common.widget.list.NoHeaderPtrListAdapter;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.VaccinationPlanData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.text2.TypefaceLoader;

public class RecommendVaccinationPlanAdapter extends NoHeaderPtrListAdapter<CheckableVaccineHolder, VaccinationPlanData> {
    /**
     * Matches runs of digits. The case-insensitive flag has no effect on digits.
     */
    public static final Pattern NUMBER_PATTERN = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);



    public RecommendVaccinationPlanAdapter.OperationListener operationListener;
    /**
     * Holds no duplicate codes, because a code is only added after a contains check. The same list
     * instance is passed to the listener.
     */
    public final List<String> selectedPlanCodes = new ArrayList<>();

    public List<String> getSelectedPlanCodes() {
        return selectedPlanCodes;
    }

    public interface OperationListener {
        void onPlanSelected(VaccinationPlanData plan);

        void onSelectionChanged(List<String> selectedPlanCodes);
    }

    @TrackClick
    private void onPlanClicked(View view) {
        ClickTracker.trackViewOnClick(view);
        if (operationListener != null) {
            operationListener.onPlanSelected((VaccinationPlanData) view.getTag());
        }
    }

    @TrackClick
    private void onPlanCheckChanged(CheckableVaccineHolder holder, View view) {
        ClickTracker.trackViewOnClick(view);
        // The selection is only recorded while a listener is set. Without one, the checkbox
        // toggles but the list stays unchanged.
        if (operationListener != null) {
            VaccinationPlanData plan = ((VaccinationPlanData) view.getTag());
            if (holder.checkBox.isChecked()) {
                if (!selectedPlanCodes.contains(plan.planCode)) {
                    selectedPlanCodes.add(plan.planCode);
                    operationListener.onSelectionChanged(selectedPlanCodes);
                }
            } else {
                if (selectedPlanCodes.remove(plan.planCode)) {
                    operationListener.onSelectionChanged(selectedPlanCodes);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CheckableVaccineHolder holder, int position) {

        VaccinationPlanData plan = getItem(position);

        Context context = holder.itemView.getContext();
        holder.titleView.setText(plan.title);
        // For example, 5 vaccines and 12 doses give 5 种疫苗，共 12 剂次, whose digit runs are 5 and 12.
        String vpNumsStr = String.format(Locale.CHINESE, "%1$d 种疫苗，共 %2$d 剂次", plan.vaccineNumber, plan.doseNumber);
        SpannableString vpNumsText = new SpannableString(vpNumsStr);
        Matcher matcher = NUMBER_PATTERN.matcher(vpNumsText);
        // The state is restored from the selection list without animation, so a recycled holder
        // does not animate a stale state.
        holder.checkBox.setCheckedImmediately(selectedPlanCodes.contains(plan.planCode));

        // lastEnd is the end of the previous number, or -1 before any number has been found.
        int start, end, lastEnd = -1;
        Typeface typeface;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            vpNumsText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            try {
                // If the font fails to load, only the font span is lost. The color and size spans
                // are still applied.
                typeface = TypefaceLoader.load(context, "asset:fonts/DIN_Regular.ttf", Typeface.NORMAL);
                vpNumsText.setSpan(new FontSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            vpNumsText.setSpan(new AbsoluteSizeSpan(ResUtils.getDimenPixelSize(R.dimen.dp_38)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (lastEnd >= 0) {
                // Vertically centers the text between two numbers, for example the text between 5
                // and 12.
                vpNumsText.setSpan(new VerticalCenterSpan(), lastEnd, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            lastEnd = end;
        }
        // Centers the text after the last number, for example the trailing dose word. Nothing is
        // applied if the string ends in a digit.
        if (lastEnd >= 0 && lastEnd < vpNumsStr.length())
            vpNumsText.setSpan(new VerticalCenterSpan(), lastEnd, vpNumsStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.vpNumsView.setText(vpNumsText);

        String adoptNumStr = String.valueOf(plan.adoptNumber);
        String vpUseCountStr = String.format(Locale.CHINESE, "已有 %s 位受种者采纳", adoptNumStr);
        SpannableString vpUseCountText = new SpannableString(vpUseCountStr);
        // The prefix has no digits, so indexOf finds the number itself. For example, 320 gives the
        // span from 3 to 6.
        int nStart = vpUseCountStr.indexOf(adoptNumStr);
        int nEnd = nStart + adoptNumStr.length();
        vpUseCountText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.vpUseCountView.setText(vpUseCountText);

        holder.itemView.setTag(plan);
        // Both tags are read by the click handlers to find the plan.
        holder.checkBox.setTag(plan);
    }

    @NonNull
    @Override
    public CheckableVaccineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckableVaccineHolder holder = new CheckableVaccineHolder(inflateView(R.layout.item_recommend_vaccination_plan, parent));
        holder.itemView.setOnClickListener(v -> onPlanClicked(v));
        holder.checkBox.setOnClickListener(v -> onPlanCheckChanged(holder, v));
        return holder;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }


}
