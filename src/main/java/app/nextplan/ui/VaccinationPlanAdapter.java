/*
 * Shows saved vaccination plans as swipeable rows with a title, vaccine and dose counts drawn with
 * enlarged themed digits, and an adoption count. A SingleSelector tracks the selected position,
 * binding sets each row's swipe offset from it, and the selector also creates the swipe actions.
 * Tapping a row's container or its delete button reads the plan from that view's tag and forwards
 * it to the click listener. A container tap first passes -1 to onDeselect, which hands it to the
 * selector and redraws every row.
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
import com.evrodor.common.widget.list.SingleSelector;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;
import com.evrodor.doctor.module.base.model.VaccinationPlanData;

import app.text2.TypefaceLoader;

import app.swipe.SwipeMenuAdapter;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VaccinationPlanAdapter extends NoHeaderPtrListAdapter<VaccinationPlanViewHolder, VaccinationPlanData> implements SwipeMenuAdapter<VaccinationPlanViewHolder>,SingleSelector.SelectionCallback {

    public VaccinationPlanClickListener clickListener;

    /**
     * Matches each run of digits in the counts text so the numbers can be styled separately from
     * the words.
     */
    public static final Pattern digitPattern = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);

    /**
     * Holds the single selected position. isSelected, onDeselect and createSwipeMenu all delegate
     * to it.
     */
    public final SingleSelector selectionHelper = new SingleSelector();

    @Override
    public void onBindViewHolder(@NonNull VaccinationPlanViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        VaccinationPlanData data = getItem(position);
        holder.titleView.setText(data.title);

        String nums = String.format(Locale.CHINESE, "%1$d 种疫苗，共 %2$d 剂次", data.vaccineNumber, data.doseNumber);
        SpannableString spanSpan = new SpannableString(nums);
        Matcher matcher = digitPattern.matcher(spanSpan);
        // A selected row is drawn already shifted left by the same fraction the swipe stops at, so
        // rebinding keeps it open. Unselected rows are drawn closed.
        holder.setSwipeLeftOffset(-0.28f);
        holder.setSwipeOffset(isSelected(position)?-0.28f:0.0f);

        // lastEndIndex holds the end of the previous digit run, or -1 before the first one, and
        // the text between two runs is vertically centered. For 3 vaccines and 5 doses the digits
        // sit at [0,1) and [8,9), so [1,8) is centered inside the loop and the tail [9,12) is
        // centered after it.
        int lastEndIndex = -1;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spanSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            try {
                // The font is loaded for every digit run on every bind. If loading fails, only the
                // custom font is lost; the color and size spans still apply.
                Typeface typeface = TypefaceLoader.load(context, "asset:fonts/DIN_Regular.ttf", Typeface.NORMAL);
                spanSpan.setSpan(new FontSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            spanSpan.setSpan(new AbsoluteSizeSpan(ResUtils.getDimenPixelSize(R.dimen.dp_38)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (lastEndIndex >= 0) {
                spanSpan.setSpan(new VerticalCenterSpan(), lastEndIndex, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            lastEndIndex = end;
        }
        // Centers the text after the last number. This is skipped when the text ends in a digit or
        // contains no digits.
        if (lastEndIndex >= 0 && lastEndIndex < nums.length()) {
            spanSpan.setSpan(new VerticalCenterSpan(), lastEndIndex, nums.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.numsView.setText(spanSpan);

        String source = String.valueOf(data.adoptNumber);
        String rate = String.format(Locale.CHINESE, "已有 %s 位受种者采纳", source);

        SpannableString ss = new SpannableString(rate);
        // indexOf finds the count where it was formatted, because the prefix before it contains no
        // digits.
        int index = rate.indexOf(source);
        int end = index + source.length();
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color)), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.useCountView.setText(ss);

        // Tags carry the plan to the click handlers. Those handlers are set once per holder in
        // onCreateViewHolder, so they must read the item currently bound.
        holder.containerView.setTag(data);
        holder.deleteButton.setTag(data);
    }

    @NonNull
    @Override
    public VaccinationPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VaccinationPlanViewHolder holder = new VaccinationPlanViewHolder(inflateView(R.layout.item_vaccination_plan, parent));
        holder.containerView.setOnClickListener(v -> onSelectClicked(v));
        holder.deleteButton.setOnClickListener(v -> onDeleteClicked(v));
        return holder;
    }

    @TrackClick
    private void onDeleteClicked(View v) {
        ClickTracker.trackViewOnClick(v);
        // Copied to a local so the null check and the call use the same listener.
        VaccinationPlanClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onDelete((VaccinationPlanData) v.getTag());
        }
    }

    @TrackClick
    private void onSelectClicked(View v) {
        ClickTracker.trackViewOnClick(v);
        // With no listener set, nothing happens, not even the selection reset.
        if (clickListener != null) {
            onDeselect(-1);
            clickListener.onSelect((VaccinationPlanData) v.getTag());
        }
    }

    @Override
    public String getEmptyMessage() {
        return DoctorApp.getInstance().getResources().getString(R.string.no_user_vaccination_plan);
    }

    public void setOnVaccinationPlanClickListener(VaccinationPlanClickListener listener) {
        this.clickListener = listener;
    }

    public interface VaccinationPlanClickListener {
        void onDelete(VaccinationPlanData data);

        void onSelect(VaccinationPlanData data);
    }

    @Override
    public boolean isSelected(int position) {
        return selectionHelper.isSelected(position);
    }

    @Override
    public void onDeselect(int position) {
        // Every row is rebound so that each row's swipe offset reflects the new selection.
        selectionHelper.toggleSelection(position);
        notifyDataSetChanged();
    }

    @Override
    public SwipeResultAction createSwipeMenu(VaccinationPlanViewHolder holder, int position, int viewType) {
        // The selector builds the swipe result and receives this adapter as its selection
        // callback.
        return selectionHelper.createSelectAction(this, holder, position, viewType);
    }

    @Override
    public int getSwipeMenuType(VaccinationPlanViewHolder holder, int position, int xAxis, int yAxis) {
        // Every row may only be swiped left, whatever the touch position.
        return SwipeableItemConstants.REACTION_CAN_SWIPE_LEFT;
    }

    @Override
    public void onSwipeMenuCreated(VaccinationPlanViewHolder holder, int position, int menuType) {

    }
}
