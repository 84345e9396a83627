/*
 * Builds a vaccine filter dialog from a list of cloned vaccine items, a long-term switch, a stock
 * toggle and a select-all toggle. The stock toggle's state lives in its view tag as a Boolean, and
 * select-all's state lives in allSelected. Submit writes the switch and stock state into
 * vaccineSet and reports the checked copies, the range (2 for long-term, 1 otherwise) and the
 * stock flag to onConfirm. After the dialog is shown, open-stock data loads in the activity's
 * lifecycleScope. That data decides whether the stock controls appear and seeds the selection.
 */
package filter.dialog

import app.nextplan.ui.DialogNextPlanVaccineClickStickyAdapter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rey.material.widget.SwitchButton
import com.evrodor.common.widget.RoundRectTextView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.OpenStockData
import com.evrodor.doctor.module.base.model.VaccineTerms
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsConstantsData
import app.dialog6.DialogFactory
import app.ext.toastError
import app.media.PageRouter
import app.util3.ToastUtils
import tracking.ClickTracker
import app.util2.ColorUtils
import app.cynelin.viewmodel.VaccinationReminderSettingViewModel

/**
 * 疫苗筛选弹窗
 */
class VaccinesFilterDialog(
    private val context: AppCompatActivity, 
    private val viewModel: VaccinationReminderSettingViewModel, 
    private val vaccineSet: FilterConditionsConstantsData.Vaccine,
    private val onConfirm: (List<VaccineTerms>?, Int, Boolean) -> Unit
) {
    private val vaccineList = vaccineSet.vaccCodeList
    /**
     * The dialog edits these clones, and checked flags reach vaccineList only through
     * getSelectedVaccines on submit.
     */
    private val vaccineCopy = vaccineList?.map { it.clone() as VaccineTerms }?.toMutableList()
    private lateinit var vaccineAdapter: DialogNextPlanVaccineClickStickyAdapter
    /**
     * Flipped by the select button, cleared by reset or the stock toggle, and re-read from the
     * adapter in syncSelectBtn.
     */
    private var allSelected = false

    /**
     * Returns null for a null or empty copy list, otherwise the checked copies whose code is
     * non-empty. Example: codes [A, "", B] checked [true, true, false] return [A] and set
     * vaccineList[0] true and vaccineList[2] false, leaving vaccineList[1] untouched.
     */
    private fun getSelectedVaccines(): List<VaccineTerms>? {
        val list = vaccineCopy
        if (list.isNullOrEmpty()) return null

        val selectedList = arrayListOf<VaccineTerms>()
        // 副本与原列表按下标一一对应，跳过 code 为空的项时仍按原下标同步
        list.forEachIndexed { index, original -> 
            if (TextUtils.isEmpty(original.code)) return@forEachIndexed
            vaccineList?.get(index)?.isChecked = original.isChecked
            if (original.isChecked) {
                selectedList.add(original)
            }
        }
        return selectedList
    }

    fun showDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_next_plan_vacine, null)
        val dialog = DialogFactory.createWithView(context, dialogView)
        
        val closeBtn = dialogView.findViewById<View>(R.id.close_btn)!!
        val submitBtn = dialogView.findViewById<View>(R.id.submit_btn)!!
        val resetBtn = dialogView.findViewById<View>(R.id.reset_btn)!!
        val stockUpdateTip = dialogView.findViewById<View>(R.id.stock_update_tip)!!
        val sbLongTerm = dialogView.findViewById<SwitchButton>(R.id.sb_long_term)!!
        val selectBtn = dialogView.findViewById<RoundRectTextView>(R.id.select_btn)!!
        val stockBtn = dialogView.findViewById<RoundRectTextView>(R.id.stock_btn)!!
        // Only an explicit true starts the toggle on; null or false both give false. Later "as
        // Boolean" casts depend on this tag always holding a Boolean.
        stockBtn.tag = vaccineSet.hasStock == true
        
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        vaccineAdapter = DialogNextPlanVaccineClickStickyAdapter(context, false)
        vaccineAdapter.replaceItems(vaccineCopy)
        recyclerView.adapter = vaccineAdapter

        closeBtn.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            dialog.dismiss()
        }
        
        // Resets to defaults: long-term on, stock off, select-all off and every copy unchecked.
        resetBtn.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            sbLongTerm.switchButtonState = true
            setStockState(stockBtn, false)
            resetSelectBtn(selectBtn)
            vaccineCopy?.forEach { vac -> vac.isChecked = false }
            vaccineAdapter.notifyDataSetChanged()
        }
        
        submitBtn.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            // Submit is refused with a toast while the adapter's isChecked is false, so neither
            // vaccineSet nor onConfirm is touched.
            if (!vaccineAdapter.isChecked) {
                ToastUtils.showShortToastRes(R.string.please_choose_vaccine)
                return@setOnClickListener
            }
            dialog.dismiss()
            vaccineSet.hasStock = stockBtn.tag as Boolean
            vaccineSet.effectiveRange = if (sbLongTerm.switchButtonState) 2 else 1
            
            val selectedVaccines = getSelectedVaccines()
            val effectiveRange = if (sbLongTerm.switchButtonState) 2 else 1
            onConfirm(selectedVaccines, effectiveRange, stockBtn.tag as Boolean)
        }
        
        // Select-all and the stock toggle are exclusive here, so turning select-all either way
        // clears the stock state before applying allSelected to every adapter item.
        selectBtn.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            allSelected = !allSelected
            updateSelectBtn(selectBtn)
            setStockState(stockBtn, false)
            vaccineAdapter.items.forEach { vac -> vac?.isChecked = allSelected }
            vaccineAdapter.notifyDataSetChanged()
        }
        
        updateSelectBtn(selectBtn)
        // The stock toggle clears select-all, flips the tag and passes the new state to the
        // adapter's setSelectAll with force.
        stockBtn.setOnClickListener {
            ClickTracker.trackViewOnClick(it)
            resetSelectBtn(selectBtn)
            val newState = !(stockBtn.tag as Boolean)
            setStockState(stockBtn, newState)
            vaccineAdapter.setSelectAll(newState, force = true)
        }

        val updateStockView = dialogView.findViewById<View>(R.id.update_stock_layout)!!
        dialog.show()
        
        // The saved range is applied to the switch 300 ms after show on the main looper, so a
        // submit before then reads the switch's earlier state.
        Handler(Looper.getMainLooper()).postDelayed({ 
            sbLongTerm.switchButtonState = (vaccineSet.effectiveRange == 2) 
        }, 300)
        
        loadOpenStock(stockBtn, selectBtn, updateStockView, stockUpdateTip)
    }

    private fun loadOpenStock(stockBtn: RoundRectTextView, selectBtn: RoundRectTextView, updateStockView: View, stockUpdateTip: View) {
        // Each emitted result is bound when it carries data and is also passed to toastError.
        context.lifecycleScope.launch {
            viewModel.queryOpenStock().collect {
                it.getOrNull()?.let { data -> bindOpenStock(data, stockBtn, selectBtn, updateStockView, stockUpdateTip) }
                it.toastError()
            }
        }
    }

    private fun bindOpenStock(data: OpenStockData, stockBtn: RoundRectTextView, selectBtn: RoundRectTextView, updateStockView: View, stockUpdateTip: View) {
        // With inventory open, the stock controls appear and the toggle and adapter are restored
        // from hasStock. The select button is re-synced only when stock is not set, since stock
        // and select-all are exclusive.
        if (data.openInventory) {
            stockBtn.visibility = View.VISIBLE
            updateStockView.visibility = View.VISIBLE
            updateStockView.setOnClickListener { 
                ClickTracker.trackViewOnClick(it)
                PageRouter.openUrl(it.context, data.jumpLink) 
            }
            setStockState(stockBtn, vaccineSet.hasStock == true)
            vaccineAdapter.setSelectAll(vaccineSet.hasStock == true)
            if (vaccineSet.hasStock != true) syncSelectBtn(selectBtn)
        } else {
            // INVISIBLE hides these views but keeps their layout space.
            stockBtn.visibility = View.INVISIBLE
            updateStockView.visibility = View.INVISIBLE
            syncSelectBtn(selectBtn)
        }
        
        if (data.exceedThreeMonths) stockUpdateTip.visibility = View.VISIBLE else stockUpdateTip.visibility = View.GONE
    }

    private fun resetSelectBtn(selectBtn: RoundRectTextView) {
        allSelected = false
        updateSelectBtn(selectBtn)
    }

    private fun updateSelectBtn(selectBtn: RoundRectTextView) {
        if (allSelected) setSelectedStyle(selectBtn) else setUnselectedStyle(selectBtn)
    }

    private fun setStockState(stockBtn: RoundRectTextView, selected: Boolean) {
        // This tag is the only store of the stock state, read back by the stock click handler and
        // by submit.
        stockBtn.setTag(selected)
        if (selected) setSelectedStyle(stockBtn) else setUnselectedStyle(stockBtn)
    }

    /**
     * Shared by the select and stock buttons despite the parameter name.
     */
    private fun setSelectedStyle(selectBtn: RoundRectTextView) {
        selectBtn.setRectColor(ColorUtils.getColor(selectBtn.context, R.color.theme_color_alpha_10))
        selectBtn.setTextColor(ColorUtils.getColor(selectBtn.context, R.color.theme_color))
        selectBtn.setBorderColor(ColorUtils.getColor(selectBtn.context, R.color.theme_color))
        selectBtn.getPaint().setFakeBoldText(true)
    }

    private fun setUnselectedStyle(selectBtn: RoundRectTextView) {
        selectBtn.setRectColor(ColorUtils.getColor(selectBtn.context, R.color.gray_f6f6f6))
        selectBtn.setTextColor(ColorUtils.getColor(selectBtn.context, R.color.theme_text_descr_color))
        selectBtn.setBorderColor(ColorUtils.getColor(selectBtn.context, R.color.gray_f6f6f6))
        selectBtn.getPaint().setFakeBoldText(false)
    }

    private fun syncSelectBtn(selectBtn: RoundRectTextView) {
        // Makes select-all match the adapter, e.g. after it restores checks from data.
        allSelected = vaccineAdapter.allChildrenChecked()
        updateSelectBtn(selectBtn)
    }
}
