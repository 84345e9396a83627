/*
 * Builds and shows a dialog that lets the user switch a hospital's reported attention item to one
 * of the common ones. The list opens with the item whose module id matches the reported one
 * already selected. Submit passes the chosen item to onSubmit only when it differs from the
 * reported one, and with nothing selected it shows a prompt and the dialog stays open.
 */
package cynelin.attention.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog6.DialogFactory
import app.ext.toastShort
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.CommonAttention
import com.evrodor.doctor.module.base.service.cynelin.model.HospitalAttention
import com.evrodor.doctor.module.base.ui.BaseActivity

class PostVaccInvestigateAttentionDialog(
    private val context: BaseActivity,
    private val hospitalAttention: HospitalAttention,
    private val commonAttentions: List<CommonAttention>,
    private val onSubmit: (attention: CommonAttention) -> Unit
) {
    fun show() {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_post_vacc_investigate_attention, null)
        // The dialog is created before any listener is set, so the close, cancel and submit
        // handlers can dismiss it.
        val dialog = DialogFactory.createWithView(context, view)

        view.findViewById<TextView>(R.id.attention_title)!!.text =
            hospitalAttention.labelName

        view.findViewById<View>(R.id.close_btn)!!.setOnClickListener {
            dialog.dismiss()
        }
        val rv = view.findViewById<RecyclerView>(R.id.attention_rv)!!.apply {
            layoutManager = LinearLayoutManager(this@PostVaccInvestigateAttentionDialog.context)
        }
        val adapter = CommonAttentionAdapter()
        rv.adapter = adapter
        // These flags are set on the caller's own objects, so the pre-selection also shows in the
        // list the caller passed in; items whose id differs end up unselected.
        commonAttentions.forEach {
            it.isSelected =
                it.surveyCareModuleId == hospitalAttention.surveyCareModuleId
        }
        adapter.replaceItems(commonAttentions)

        // The selection is read back from the adapter's data, which the row clicks have updated,
        // rather than from a separate field.
        view.findViewById<View>(R.id.submit_btn)!!.setOnClickListener {
            val selectedAttention = adapter.dataSource.find { it.isSelected }
            if (selectedAttention != null) {
                // The dialog closes for any valid choice, even when the choice matches the
                // reported item and onSubmit is skipped.
                dialog.dismiss()
                //如果选择的注意事项和上报后的一致，就不处理了
                if (selectedAttention.surveyCareModuleId == hospitalAttention.surveyCareModuleId) {
                    return@setOnClickListener
                }
                onSubmit.invoke(selectedAttention)
            } else {
                "请先选择注意事项！".toastShort()
            }
        }
        view.findViewById<View>(R.id.cancel_btn)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
