/*
 * Builds a bottom dialog from an inflated layout with a dial label and a cancel label, both routed
 * to this class's single click handler. Dialing opens the system dialer with a fixed number and
 * then closes the dialog. Every way of closing ends in the dismiss listener, which runs whatever
 * callback was last set through setDismissListener.
 */
package app.dialog3

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import tracking.TrackClick
import tracking.ClickTracker
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.ui.BaseActivity
import app.dialog6.BottomListDialog
import app.dialog6.DialogFactory

/**
 * Dialog offering to call the customer service hotline.
 */
class ConcatServiceDialog constructor(private val activity: BaseActivity) : View.OnClickListener {

    private val dialog: BottomListDialog

    // Invoked when the dialog is dismissed
    private var dismissCallback: (() -> Unit)? = null

    init {
        // The layout is inflated without a parent. The two lookups below use !!, so they throw if
        // either id is missing from the layout.
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_concat_service, null)
        dialog = DialogFactory.createWithView(activity, contentView)
        contentView.findViewById<AppCompatTextView>(R.id.tv_dialing)!!.setOnClickListener(this@ConcatServiceDialog)
        contentView.findViewById<AppCompatTextView>(R.id.tv_cancel)!!.setOnClickListener(this@ConcatServiceDialog)
        // The callback also fires after the dismiss calls in onClick, not only when the user
        // closes the dialog.
        dialog.setOnDismissListener(::onDismiss)
    }

    private fun onDismiss(di: DialogInterface) {
        dismissCallback?.invoke()
    }

    fun getActivity(): BaseActivity {
        return activity
    }

    /**
     * Replaces any earlier callback. The dialog is returned so the caller can act on it directly.
     */
    fun setDismissListener(listener: () -> Unit): BottomListDialog {
        dismissCallback = listener
        return dialog
    }

    fun show() = dialog.show()

    @TrackClick
    override fun onClick(v: View?) {
        ClickTracker.trackViewOnClick(v)
        // Every click is tracked first. A null view or an unknown id is then ignored.
        when (v?.id) {
            R.id.tv_dialing -> {
                // Open the dialer with the hotline number
                activity.startActivity(
                    Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:4000000000")
                    )
                )
                dialog.dismiss()
            }
            R.id.tv_cancel -> {
                // Close without dialing
                dialog.dismiss()
            }
        }
    }
}
