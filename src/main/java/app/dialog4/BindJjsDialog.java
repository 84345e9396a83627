/*
 * Shows a two-button confirmation dialog that tells an optional listener which button was pressed,
 * and sends an analytics exposure event whenever it is shown. On confirm it also opens the
 * expert-binding screen through the router. Every constructor inflates the same layout and wires
 * the same handlers, so the listener only needs to be set before a click for it to be notified.
 */
package app.dialog4;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import tracking.TrackClick;
import tracking.ClickTracker;
import com.evrodor.doctor.R;

import analytics.event.EventPacket;
import app.dialog6.LifecycleDialog;
import app.router.UserRouter;

public class BindJjsDialog extends LifecycleDialog implements View.OnClickListener {

    public BindJjsListener listener;

    public BindJjsDialog(Context context) {
        super(context);
        initViews();
    }

    public BindJjsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public BindJjsDialog(Context context, int themeResId, int center) {
        super(context, themeResId, center);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_bind_jjs);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // The show listener is registered on the dialog itself, so the exposure event is sent on
        // every show, not once per instance.
        setOnShowListener((dialog)->onShow(dialog));
    }

    public void setListener(BindJjsListener listener) {
        this.listener = listener;
    }

    private void onShow(DialogInterface dialog) {

        EventPacket.obtainWithView("home_zjs_popup_s", findViewById(R.id.dialog_content)).send();

    }

    @TrackClick
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);

        // Both buttons notify the listener first and then dismiss. Only submit navigates, passing
        // false to the router, and it does so after onConfirm has returned.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.tv_submit) {
            if (listener != null) {
                listener.onConfirm();
            }
            UserRouter.openBindExpertWithAuth(getContext(),false);
            dismiss();
        }
    }


    public interface BindJjsListener {
        void onConfirm();

        void onCancel();
    }
}
