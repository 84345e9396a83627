/*
 * Binds each document row to a checkbox, name, date and birthday text, plus a nested list of its
 * vaccines, and keeps the parent checkbox in step with the vaccine checkboxes. Ticking the parent
 * gives every vaccine the same state, redraws the row, and reports the document and then each
 * vaccine to the callbacks. Ticking a single vaccine reports it first. The parent is then
 * recomputed as checked only when all vaccines are checked, and the row is redrawn and reported
 * only if that value flipped.
 */
package app.cynelin.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView



import com.evrodor.common.util.DateUtil
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult

import app.binding.ChildToBeVaccinatedItemBinding

import java.util.Calendar

internal class RemindIgnoreAdapter(
        private val onChildCheckedChanged: (position: Int, document: ToBeNotifiedResult.Document) -> Unit,
        private val onVaccinesCheckedChanged: (parentPosition: Int, isChecked: Boolean, vaccine: ToBeNotifiedResult.Document.Vaccine) -> Unit
) : NoHeaderLazyListAdapter<RemindIgnoreAdapter.RemindIgnoreViewHolder, ToBeNotifiedResult.Document>() {
    internal class RemindIgnoreViewHolder(val viewBinding: ChildToBeVaccinatedItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: RemindIgnoreViewHolder, position: Int) {
        val document = items[position]
        val binding = holder.viewBinding
        /**
         * The listener is cleared before the state is restored, so a recycled holder's old
         * listener does not fire for this document.
         */
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.setCheckedImmediately(document.checked)//只赋值不触发回调
        binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            document.checked = isChecked
            document.vaccList.forEach {
                it.checked = isChecked
            }
            document.vaccList.toList()
            // Redrawing the row rebinds it, which builds a fresh inner adapter so the vaccine
            // checkboxes show the new state.
            notifyItemChanged(position)//全部勾选、取消
            onChildCheckedChanged(position, document)//勾选监听
            document.vaccList.forEach {
                onVaccinesCheckedChanged(position, isChecked, it)//疫苗选择监听
            }
        }
        binding.nameTv.text = document.documentName
        val calendar = Calendar.getInstance()
        /**
         * obmetixTime is parsed to milliseconds and shown with month and day only.
         */
        calendar.timeInMillis = DateUtil.parseMillis(document.obmetixTime)
        binding.dateTv.text = DateUtil.formatDate(calendar.time, "M月d日")
        binding.birthdayTv.text = document.birthdayStr
        //内层疫苗接种列表
        binding.vaccineRv.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        /**
         * A new inner adapter is built on every bind, and its callback maps the vaccine index back
         * to document.vaccList.
         */
        binding.vaccineRv.adapter = VaccineItemIgnoreAdapter(document.vaccList) { vaccinePosition: Int, isChecked: Boolean ->
            onVaccinesCheckedChanged(position, isChecked, document.vaccList[vaccinePosition])//疫苗选择监听
            val preChecked = document.checked
            // For example, with three vaccines all ticked, unticking one turns the parent off, and
            // ticking it again turns the parent back on.
            document.checked = document.vaccList.all { it.checked }//设置为全选
            if (preChecked != document.checked) {
                notifyItemChanged(position)
                onChildCheckedChanged(position, document)//勾选监听
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindIgnoreViewHolder {
        val view = ChildToBeVaccinatedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RemindIgnoreViewHolder(view)
    }
}
