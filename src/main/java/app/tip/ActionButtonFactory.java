/*
 * Turns a ButtonConfig into a ready ActionButton, and offers a press-dimming helper that a touch
 * listener calls with each MotionEvent of the view it dims.
 */
package app.tip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.evrodor.doctor.module.base.widget.ActionButton;

/**
 * Builds the action bar's right-hand buttons and gives its touch feedback.
 */
public final class ActionButtonFactory {

    private ActionButtonFactory() {
    }

    /**
     * A zero iconRes or a null text means the config has no such part, so that setter is skipped.
     * textColor and bold are applied only when there is text.
     */
    public static ActionButton createButton(Context context, ButtonConfig config) {
        ActionButton button = new ActionButton(context);
        if (config.iconRes != 0) {
            button.setImageResource(config.iconRes);
        }
        if (config.text != null) {
            button.setText(config.text);
            if (config.textColor != 0) {
                button.setTextColor(config.textColor);
            }
            if (config.bold) {
                button.makeTextBold();
            }
        }
        button.setOnClickListener(config.listener);
        return button;
    }

    /**
     * Dims the view to 0.6 while pressed and restores it on up or cancel, like ActionButton.
     */
    public static void applyPressAlpha(View v, MotionEvent event) {
        // getActionMasked drops the pointer index, so only the first finger's down and the final
        // up or cancel change alpha; moves and extra pointers fall to default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
            default:
                break;
        }
    }
}
