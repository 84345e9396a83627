package app.guidance.helper

import com.evrodor.common.widget.MessageDialog
import com.evrodor.common.widget.SimpleAlertDialog
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.AgreementData
import com.evrodor.doctor.module.base.ui.BaseActivity

/**
 * Dialogs of the guidance flow: the function's service agreement and plain content texts.
 */
object GuidanceDialogHelper {

    /**
     * Shows the agreement with the server's title, text and button labels. Without a cancel label
     * only the confirm button is shown. Back does not close it, so the user must choose.
     */
    @JvmStatic
    fun show(
        activity: BaseActivity,
        resource: AgreementData.Resource,
        dialogListener: SimpleAlertDialog.DialogListener
    ) {
        val builder = MessageDialog.MessageBuilder(activity).setMessage(resource.content)
        builder.setTitle(resource.title)
            .setOkLabel(resource.confirmButton)
            .setBackCancelable(false)
            .setAllowCloseByKeyCodeBack(false)
            .setListener(dialogListener)
        if (resource.cancelButton.isNullOrEmpty()) {
            builder.setButtonFlags(SimpleAlertDialog.FLAG_OK)
        } else {
            builder.setCancelLabel(resource.cancelButton)
        }
        builder.build().show()
    }

    /** Shows a content text (such as the overdue-reminder wording) with one OK button. */
    @JvmStatic
    fun handleOpenContent(activity: BaseActivity, content: String) {
        MessageDialog.MessageBuilder(activity).setMessage(content)
            .setOkLabelRes(R.string.ok)
            .setButtonFlags(SimpleAlertDialog.FLAG_OK)
            .build()
            .show()
    }
}
