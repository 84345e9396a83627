/*
 * Wraps one scoring widget chosen by the component type: type 1 gets a star bar, type 2 a number
 * bar, and any other type a yes/no view. setData rebuilds the child and resets the score to -1. A
 * shared inner listener funnels every widget callback into updateRating, which stores the score
 * and reports changes to the registered OnRatedListener. isComplete lets callers check required
 * components before submitting.
 */
package com.evrodor.rating.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evrodor.rating.api.response.EvaluationInfo;

import com.evrodor.doctor.R;
import dm.ScreenUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
public class ScoringComponentView extends FrameLayout implements DataHolder<EvaluationInfo.Component> {
    public EvaluationInfo.Component component;
    /**
     * -1 means not yet rated; isComplete treats any value of 0 or more as answered.
     */
    public int rating = -1;
    public OnRatedListener listener;


    public ScoringComponentView(@NonNull Context context) {
        this(context, null);
    }

    public ScoringComponentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoringComponentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public EvaluationInfo.Component getData() {
        return component;
    }

    @Override
    public void setData(EvaluationInfo.Component item) {
        // No equality check here: every call drops the old widget and any score it held, even for
        // the same component.
        component = item;
        rating = -1;
        removeAllViews();
        if (component != null) {
            FrameLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            View contentView;
            // Each branch builds the widget, hooks it to a new ScoringListener and sets its
            // vertical margins from dimension resources. Only the star bar, which measures to a
            // fixed width, is centered horizontally.
            switch (component.componentType) {
                case 1:
                    StarRatingBar starRatingBar = new StarRatingBar(getContext());
                    starRatingBar.setStarRatingBarListener(new ScoringListener());
                    contentView = starRatingBar;
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    lp.topMargin = lp.bottomMargin = ScreenUtil.getDimensionPixelSize(R.dimen.star_rating_margin_vertical);
                    break;
                case 2:
                    NumberRatingBar numberRatingBar = new NumberRatingBar(getContext());
                    // The number bar takes its end labels and its score range straight from the
                    // component.
                    numberRatingBar.setLabels(component.lowlTis, component.highTis);
                    numberRatingBar.setRange(component.scoreStart, component.scoreEnd);
                    numberRatingBar.setNumberRatingBarListener(new ScoringListener());
                    contentView = numberRatingBar;
                    lp.topMargin = ScreenUtil.getDimensionPixelSize(R.dimen.number_rating_margin_top);
                    lp.bottomMargin = ScreenUtil.getDimensionPixelSize(R.dimen.number_rating_margin_bottom);
                    break;
                default:
                    YNRatingView ynRatingView = new YNRatingView(getContext());
                    ynRatingView.setRbYesText(component.frontalText);
                    ynRatingView.setRbNoText(component.negativeText);
                    ynRatingView.setCheckedListener(new ScoringListener());
                    contentView = ynRatingView;
                    lp.bottomMargin = lp.topMargin = ScreenUtil.getDimensionPixelSize(R.dimen.yn_rating_margin_vertical);
                    break;
            }
            addView(contentView, lp);
        }
    }

    public void setOnCheckedListener(OnRatedListener listener) {
        this.listener = listener;
    }

    //#region scorer listener

    public class ScoringListener implements StarRatingBar.RatingChangeListener, NumberRatingBar.OnRatingChangeListener, YNRatingView.YesNoListener {

        @Override
        public final void onRatingSelected(int rating) {
            applyRating(ScoringComponentView.this, rating);
        }

        @Override
        public final void onRatingMoved(int rating) {
            applyRating(ScoringComponentView.this, rating);
        }

        @Override
        public final void onNoSelected(String text) {
            applyRating(ScoringComponentView.this, 2);
        }

        @Override
        public final void onYesSelected(String text) {
            applyRating(ScoringComponentView.this, 1);
        }
    }

    public static void applyRating(ScoringComponentView v, int r) {
        v.updateRating(r);
    }

    public final void updateRating(int rating) {
        // Repeated values are dropped, so a drag that stays on the same star reports only once.
        if (this.rating == rating) {
            return;
        }
        this.rating = rating;

        // The score is stored even when no component is bound or no listener is set; it is just
        // not reported.
        if (component != null && listener != null) {
            listener.onRated(component.componentType, rating);
        }
    }

    public boolean isComplete() {
        // True when nothing is bound, the component is optional, or a score of 0 or more was
        // recorded. After setData the score is -1, so a required component stays incomplete until
        // the user rates it.
        return component == null || !component.mustFill || rating >= 0;
    }

    public interface OnRatedListener {
        void onRated(int componentType, int score);
    }
}
