/*
 * Binds one row per vaccine with a checkbox, name, manufacturer, an optional channel tag and a
 * warning icon. A checkbox change writes the new value to the vaccine's checked flag and reports
 * the row position to the owner's callback. Tapping anywhere on the row toggles the checkbox, so
 * it goes through that same path. Vaccines whose rationality flag is false get red name text and a
 * visible icon that shows the irrationality reason in a bubble.
 */
package app.cynelin.reminder

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import app.adapter.ItemListAdapter

import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult

import app.binding.VaccineItemIgnoreBinding

import app.ext.inflater
import app.ext.isNotBlankOrNull
import app.ext.setTextColorRes
import app.ext.showBubbleAuto

internal class VaccineItemIgnoreAdapter(
        dataList: MutableList<ToBeNotifiedResult.Document.Vaccine>,
        private val onCheckedChanged: (position: Int, isChecked: Boolean) -> Unit
) : ItemListAdapter<VaccineItemIgnoreAdapter.VaccineItemViewHolder, ToBeNotifiedResult.Document.Vaccine>(dataList) {
    internal class VaccineItemViewHolder(val viewBinding: VaccineItemIgnoreBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: VaccineItemViewHolder, position: Int) {
        val data = items[position]
        val viewBinding = holder.viewBinding
        /**
         * Clearing the old listener first stops setCheckedImmediately from reporting a change for
         * a recycled row.
         */
        viewBinding.checkBox.setOnCheckedChangeListener(null)
        viewBinding.checkBox.setCheckedImmediately(data.checked)
        viewBinding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            data.checked = isChecked
            onCheckedChanged(position, isChecked)
        }
        viewBinding.root.setOnClickListener {
            viewBinding.checkBox.toggle()
        }
        viewBinding.name.text = data.vaccName
        viewBinding.exceptionIv.visibility = if (data.rationality) View.GONE else View.VISIBLE
        viewBinding.name.setTextColorRes(if (data.rationality) R.color.theme_text_summary_color else R.color.red_dc5f4f)
        /**
         * The tag label is shown only when channelTagName is neither null nor blank.
         */
        viewBinding.personalSettingsTv.visibility = if (data.channelTagName.isNotBlankOrNull()) View.VISIBLE else View.GONE
        viewBinding.personalSettingsTv.text = data.channelTagName
        viewBinding.exceptionIv.setOnClickListener {
            it.showBubbleAuto(it.context, data.irrationalityReason)
        }
        viewBinding.manufacturerNameTv.text = data.manufacturerName

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccineItemViewHolder {
        val view = VaccineItemIgnoreBinding.inflate(parent.inflater, parent, false)
        return VaccineItemViewHolder(view)
    }
}
