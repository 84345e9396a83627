/*
 * Closes the dialog's window once its slide-down animation ends, then clears the row listener.
 */
package app.dialog6;

import android.view.animation.Animation;

public class DismissAnimationListener implements Animation.AnimationListener {

    public final BottomListDialog dialog;

    public DismissAnimationListener(BottomListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any exception from closing or clearing is swallowed, so the animation callback never
        // throws.
        try {
            BottomListDialog.dismissFromAnimation(dialog);
            dialog.setItemClickListener(null);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
