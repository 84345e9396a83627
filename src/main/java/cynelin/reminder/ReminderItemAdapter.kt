/*
 * Shows a list of children's documents awaiting vaccination notices, each with a checkbox and a
 * nested list of its vaccines. It keeps the document checkbox and its vaccines' checked flags in
 * step. Every change is reported upward through the constructor callbacks. Callbacks find the
 * document's row by identity search in items when they fire, so row removals between bind and
 * click still report the current index. A header row summarises how many documents are listed.
 */
package cynelin.reminder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import com.evrodor.common.util.DateUtil
import com.evrodor.common.util.SpanUtils
import com.evrodor.common.widget.list.NoHeaderLazyListAdapter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.cynelin.model.RemindersTypes
import com.evrodor.doctor.module.base.service.cynelin.model.ToBeNotifiedResult

import app.reminder.NormalStatus
import app.reminder.ReminderStatus

import app.binding.ChildToBeVaccinatedHeadItemBinding
import app.binding.ChildToBeVaccinatedItemBinding

import app.resource.PermissionResManager

import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.inflater

import java.util.Calendar

/**
 * The six constructor values are fixed per adapter; the four document and vaccine callbacks
 * receive row positions computed from items at event time, which is -1 if the document is no
 * longer listed.
 */
class ReminderItemAdapter(
    private val remindersTypes: RemindersTypes,
    private val reminderStatus: ReminderStatus,
    private val onDocumentCheckedChanged: (position: Int, document: ToBeNotifiedResult.Document) -> Unit,
    private val onVaccinesCheckedChanged: (position: Int, check: Boolean, vaccineList: List<ToBeNotifiedResult.Document.Vaccine>) -> Unit,
    private val onClickChildDocument:(document:ToBeNotifiedResult.Document)->Unit,
    private val onVaccineRemoved:(position: Int, document:ToBeNotifiedResult.Document,vaccine: ToBeNotifiedResult.Document.Vaccine)->Unit,
) :
    NoHeaderLazyListAdapter<RecyclerView.ViewHolder, ToBeNotifiedResult.Document>() {
    override fun isStateNotifiable(): Boolean {
        return true
    }

    private var selectedDocument: ToBeNotifiedResult.Document? = null

    fun setSelectedDocument(document: ToBeNotifiedResult.Document?) {
        selectedDocument = document
    }

    /**
     * The call in the body matches the one-argument constructor callback, not this two-argument
     * method, so it does not recurse; the view argument is unused.
     */
    private fun onClickChildDocument(document: ToBeNotifiedResult.Document, view: View) {
        selectedDocument = document
        onClickChildDocument(document)

    }

    /**
     * Checking or unchecking a document sets the same flag on every one of its vaccines before the
     * row is redrawn and both callbacks run.
     */
    private fun onDocumentCheckBoxChanged(
        document: ToBeNotifiedResult.Document, position: Int, view: View,
        isChecked: Boolean
    ) {
        document.checked = isChecked
        document.vaccList.forEach {
            it.checked = isChecked
        }
        document.vaccList.toList()
        // Redrawing the row rebinds the nested vaccine list so its checkboxes show the cascaded
        // flags.
        notifyItemChanged(position)
        onDocumentCheckedChanged(position, document)
        onVaccinesCheckedChanged(position, isChecked, document.vaccList)
    }

    /**
     * The count comes from items (0 when null) and is coloured with the primary colour for
     * NormalStatus and red for any other status, with different trailing text.
     */
    override fun bindHeaderView(holder: RecyclerView.ViewHolder, headerView: Any?) {
        if (reminderStatus == NormalStatus) {
            SpanUtils.with((holder as SummaryViewHolder).binding.pendingNotifyTipsTv)
                .append("有").append("${this@ReminderItemAdapter.items?.size ?: 0}人").setForegroundColor(
                    getColor(R.color.color_primary)
                ).append("待通知，您可逐条确认").create()
        } else {
            SpanUtils.with((holder as SummaryViewHolder).binding.pendingNotifyTipsTv)
                .append("有").append("${this@ReminderItemAdapter.items?.size ?: 0}人").setForegroundColor(
                    getColor(R.color.red_dc5f4f)
                ).append("接种计划存疑，您可逐条确认").create()
        }
    }

    override fun createHeaderHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SummaryViewHolder(ChildToBeVaccinatedHeadItemBinding.inflate(parent.inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val documentHolder = holder as DocumentViewHolder
        val document = items[position]
        val binding = documentHolder.binding
        // The old listener is cleared first so that restoring a recycled checkbox's state below
        // does not fire the previous document's callback.
        binding.checkBox.setOnCheckedChangeListener(null)
        if (PermissionResManager.hasPermission("0110070102")) {
            binding.checkBox.visibility = View.VISIBLE
        } else {
            binding.checkBox.visibility = View.GONE
        }
        // Visibility depends on the permission check, but the checked state is restored either
        // way.
        binding.checkBox.setCheckedImmediately(document.checked)
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            this@ReminderItemAdapter.onDocumentCheckBoxChanged(
                document, items.indexOfFirst { it === document },
                buttonView, isChecked
            )
        }
        binding.nameTv.text = document.documentName
        val calendar = Calendar.getInstance()
        // The text is parsed to epoch millis and then shown as month and day only.
        calendar.timeInMillis = DateUtil.parseMillis(document.obmetixTime)
        // For example, an obmetixTime on 5 March shows as "3月5日".
        binding.dateTv.text = DateUtil.formatDate(calendar.time, "M月d日")


        binding.itemCard.setOnClickListener {
            this@ReminderItemAdapter.onClickChildDocument(document, it)
        }
        binding.birthdayTv.text = document.birthdayStr
        binding.vaccineRv.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.VERTICAL,
            false
        )
        // A new child adapter is built on every bind, and its callbacks capture this bind's
        // document and look up its current position when they run.
        binding.vaccineRv.adapter = VaccineItemAdapter(remindersTypes, document.vaccList,document.documentName,
            onCheckedChanged = { index, check ->
                val currentPosition = items.indexOfFirst { it === document }
                onVaccinesCheckedChanged(
                    currentPosition,
                    check,
                    listOf(document.vaccList[index])
                )
                val checked = document.checked
                //check 当前选中  还是 取消 checked 之前的状态
                if (check || checked) {
                    // A vaccine being checked, or the document already being checked, keeps the
                    // document checked; so unchecking one vaccine of a checked document leaves it
                    // checked.
                    document.checked = true
                } else {
                    // Only for an unchecked document with an unchecked vaccine is the flag
                    // recomputed, and it becomes true if any remaining vaccine is still checked.
                    document.checked = document.vaccList.any { it.checked }
                }

                if (document.checked != checked) {

                    // The row is redrawn and the parent told only when the document flag actually
                    // flipped, e.g. false to true on the first vaccine checked.
                    notifyItemChanged(currentPosition)
                    onDocumentCheckedChanged(currentPosition, document)
                }

            },
            onItemRemoved = { index, vaccine ->
                val currentPosition = items.indexOfFirst { it === document }
                document.vaccList.removeAt(index)
                if (document.vaccList.isEmpty()) {
                    // When the last vaccine is removed the whole document row goes too; the
                    // removal callback still gets the position found before the row was removed.
                    removeItemAt(currentPosition)
                    notifyStateChanged()
                }
                onVaccineRemoved(currentPosition, document, vaccine)
            })

        // Padding is set in both branches because holders are recycled: a holder that was once
        // last must lose its large bottom padding when it binds an earlier row.
        if (position == items.size - 1) {
            //最后一个
            documentHolder.itemView.setPadding(
                0,
                0,
                0,
                getDimensionPixelSize(R.dimen.dp_300)
            )
        } else {
            documentHolder.itemView.setPadding(
                0,
                0,
                0,
                getDimensionPixelSize(R.dimen.dp_0)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row, whatever the view type, uses the document item layout; the header layout is
        // only created in createHeaderHolder.
        return DocumentViewHolder(ChildToBeVaccinatedItemBinding.inflate(parent.inflater, parent, false))
    }

    class DocumentViewHolder(val binding: ChildToBeVaccinatedItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SummaryViewHolder(val binding: ChildToBeVaccinatedHeadItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
