/*
 * Provides a tip click handler that ignores the listener it is given.
 */
package app.tip;

import com.evrodor.doctor.module.base.widget.Tip;

public final class TipHandler {
    // Intentionally does nothing.
    public static void handleTip(Tip.OnTipClickListener listener) {
    }
}
