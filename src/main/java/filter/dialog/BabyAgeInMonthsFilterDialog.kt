/*
 * Lets the user tick baby-age-in-month terms in a three-column grid and pick one of two effective
 * ranges with a switch, then reports both through onConfirm. The adapter edits selectedTerms,
 * which holds clone() of each entry in monthAgeSet.monthAgeList. Only on submit does
 * getSelectedTerms copy each isChecked back onto the source terms by index. The switch is set from
 * monthAgeSet.effectiveRange 300 ms after the dialog shows.
 */
package filter.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog6.DialogFactory.createWithView
import app.nextplan.ui.AgeChoiceAdapter
import com.rey.material.widget.SwitchButton
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.Terms
import com.evrodor.doctor.module.base.service.cynelin.model.FilterConditionsConstantsData

class BabyAgeInMonthsFilterDialog(
    private val context: AppCompatActivity,
    private val monthAgeSet: FilterConditionsConstantsData.MonthAge,
    private val onConfirm: (List<Terms>?, Int) -> Unit,
) {
    private val monthAgeTerms: List<Terms>? = monthAgeSet.monthAgeList
    /**
     * Same size and order as monthAgeTerms, which getSelectedTerms relies on when it walks both
     * lists with one index.
     */
    private val selectedTerms: List<Terms>? = monthAgeTerms
        ?.map { it.clone() as Terms }
        ?.toMutableList()

    private fun getSelectedTerms(): List<Terms>? {
        // A null or empty selectedTerms gives null, while a non-empty list with nothing ticked
        // gives an empty list. Example: with three terms and only the second ticked, source term 1
        // becomes checked, the other two unchecked, and a one-element list holding the clone is
        // returned.
        if (!selectedTerms.isNullOrEmpty()) {
            val list = ArrayList<Terms>()
            for ((i, terms) in selectedTerms.withIndex()) {
                monthAgeTerms?.get(i)?.isChecked = terms.isChecked
                if (terms.isChecked) {
                    list.add(terms)
                }
            }
            return list
        }

        return null
    }

    fun showDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_next_plan_age, null)

        val dialog: Dialog = createWithView(context, dialogView)

        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_view)!!.apply {
            layoutManager = GridLayoutManager(this@BabyAgeInMonthsFilterDialog.context, 3)
        }

        val adapter = AgeChoiceAdapter().apply {
            replaceItems(selectedTerms)
        }

        recyclerView.adapter = adapter

        val cancelBtn = dialogView.findViewById<View>(R.id.close_btn)!!
        val submitBtn = dialogView.findViewById<View>(R.id.submit_btn)!!
        val resetBtn = dialogView.findViewById<View>(R.id.reset_btn)!!
        val isAllYearSB = dialogView.findViewById<SwitchButton>(R.id.sb_long_term)!!

        cancelBtn.setOnClickListener {
            onCancelClick(dialog, it)
        }

        resetBtn.setOnClickListener {
            onResetClick(isAllYearSB, adapter, it)
        }

        submitBtn.setOnClickListener {
            onSubmitClick(dialog, isAllYearSB, it)
        }

        dialog.show()

        // Posted to the main looper after show(), so the switch is set 300 ms later from
        // effectiveRange rather than while the dialog is being built.
        Handler(Looper.getMainLooper()).postDelayed({
            restoreSwitchState(isAllYearSB)
        }, 300)
    }

    private fun onCancelClick(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    private fun onResetClick(
        isAllYearSB: SwitchButton,
        adapter: AgeChoiceAdapter,
        v: View
    ) {
        // Only the working copies and the switch change here; the source terms and effectiveRange
        // keep their values until submit.
        selectedTerms?.forEach {
            it.isChecked = false
        }
        isAllYearSB.switchButtonState = true
        adapter.notifyDataSetChanged()
    }

    private fun onSubmitClick(
        dialog: Dialog,
        isAllYearSB: SwitchButton,
        v: View
    ) {
        dialog.dismiss()

        // Switch on maps to 2 and off to 1. onConfirm receives the same number, and
        // restoreSwitchState reads it back the next time the dialog opens.
        monthAgeSet.effectiveRange = if (isAllYearSB.switchButtonState) 2 else 1

        onConfirm(getSelectedTerms(), if (!isAllYearSB.switchButtonState) 1 else 2)
    }

    private fun restoreSwitchState(isAllYearSB: SwitchButton) {
        isAllYearSB.switchButtonState = (monthAgeSet.effectiveRange == 2)
    }
}
