// Stand-in for the ShapeView library (com.hjq.shape): ShapeTextView is an AppCompatTextView that draws its shape background.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.builder.ShapeDrawableBuilder;
import com.hjq.shape.builder.TextColorBuilder;

public class ShapeTextView extends AppCompatTextView {

    private final ShapeDrawableBuilder shapeDrawableBuilder;
    /**
     * The library's ShapeTextView overrides setTextColor to update this builder; this stub
     * doesn't, so intoTextColor() can restore an older colour.
     */
    private final TextColorBuilder textColorBuilder;

    public ShapeTextView(Context context) {
        super(context);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, null);
        textColorBuilder = new TextColorBuilder(this, null);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
        textColorBuilder = new TextColorBuilder(this, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, attrs);
        textColorBuilder = new TextColorBuilder(this, attrs);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }

    public TextColorBuilder getTextColorBuilder() {
        return textColorBuilder;
    }
}
