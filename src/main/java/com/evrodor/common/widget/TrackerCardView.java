/*
 * A TrackerView that inflates its content layout lazily, on the first card data it receives, and
 * then hands the data to a subclass to bind. If the view was exposed before its content existed,
 * onExpose is repeated once after inflation so subclasses see their views.
 */
package com.evrodor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TrackerCardView<T> extends TrackerView {

    public T cardData;

    public TrackerCardView(@NonNull Context context) {
        // Passes null attrs up, which TrackerView routes through its three-argument constructor.
        super(context, null);
    }

    public TrackerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getCardData() {
        return cardData;
    }

    public boolean inflated;

    public void ensureInflated() {
        if (!inflated) {
            inflated = true;
            inflateContentView();
            // Exposure may have arrived before any content was inflated, so it is replayed now
            // that the views exist.
            if (exposed) {
                onExpose();
            }
        }
    }

    @Override
    public void onInit() {
    }

    public void inflateContentView() {
        @LayoutRes int contentViewLayout = getContentViewLayout();
        // The default of View.NO_ID inflates nothing, leaving subclasses to add content
        // themselves.
        if (contentViewLayout != View.NO_ID) {
            inflate(getContext(), contentViewLayout, this);
        }
    }

    @LayoutRes
    public int getContentViewLayout() {
        return View.NO_ID;
    }

    public void setCardData(T cardData) {
        this.cardData = cardData;
        // Inflation happens before binding so bindCardData can rely on the content views.
        ensureInflated();
        bindCardData(cardData);
    }

    public abstract void bindCardData(T cardData);
}
