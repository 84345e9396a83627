/*
 * Wraps a combo and a confirm callback and shows a confirmation message dialog on request, unless
 * the combo is already all used. Instances come from the nested builder, usually through create,
 * which copies the context, combo and listener into final fields. showConfirmDialog picks its
 * wording from the combo's status: an unused combo asks to apply content for its listed months,
 * and any other status asks to apply the rest. Pressing OK calls the listener, if one is set, and
 * then the base OK handling.
 */
package combo;

import android.content.Context;

import com.evrodor.common.widget.MessageDialog;
import com.evrodor.common.widget.SimpleAlertDialog;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.model.Combo;

public class ComboDialog {

    public final Context context;
    public final Combo combo;
    public final OnConfirmListener listener;

    public ComboDialog(ComboDialogBuilder builder) {
        this.context = builder.context;
        this.combo = builder.combo;
        this.listener = builder.listener;
    }

    public static ComboDialog create(Context context, Combo combo, OnConfirmListener confirmListener) {
        return new ComboDialogBuilder().setContext(context).setCombo(combo).setListener(confirmListener).build();
    }

    public static class ComboDialogBuilder {
        public Context context;
        public Combo combo;
        public OnConfirmListener listener;

        public ComboDialogBuilder() {
        }

        public ComboDialogBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ComboDialogBuilder setCombo(Combo combo) {
            this.combo = combo;
            return this;
        }

        public ComboDialogBuilder setListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public ComboDialog build() {
            return new ComboDialog(this);
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void showConfirmDialog() {
        // An all-used combo shows nothing and never reaches the listener.
        if (this.combo.status == Combo.Status.ALL_USED.status) {
            return;
        }
        String messageConfirm = String.format("内容包的科普知识包含%s，是否一键选用？", combo.getMonthListStrings());
        String messageAll = String.format("内容包中%s未被选用，是否全部选用？", combo.getMonthListStrings());
        // Both messages list the same month strings. Only UNUSED gets the first wording; every
        // other status that gets this far gets the second.
        String message = combo.status == Combo.Status.UNUSED.status ? messageConfirm : messageAll;
        MessageDialog dialog = (MessageDialog) new MessageDialog.MessageBuilder(context).setMessage(message)
                .setOkLabelRes(R.string.ok)
                .setCancelLabelRes(R.string.cancel)
                .setListener(new SimpleAlertDialog.DialogListener() {
                    @Override
                    public boolean onOkClick() {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                        // The base handler's result is passed through, so it decides whether the
                        // dialog closes.
                        return super.onOkClick();
                    }
                })
                .build();
        dialog.show();
    }
}
