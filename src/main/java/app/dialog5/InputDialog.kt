/*
 * Shows a one-field text input dialog that keeps at most six characters and strips spaces, then
 * hands the typed text to onConfirm when confirm is tapped. show() inflates the binding and builds
 * the dialog through DialogFactory. It then installs the input filters and a text watcher, seeds
 * the preset content, wires both buttons and shows the dialog with the keyboard forced visible.
 * updateCounter is called from setup, from the watcher and after the listeners are set, so the
 * remaining-count label and the confirm button follow the text length. dismiss() hides the
 * keyboard before closing and does nothing until show() has run.
 */
package app.dialog5

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import app.binding.DialogInputCourseCategoryBinding
import app.dialog6.DialogFactory
import tracking.ClickTracker
import tracking.TrackClick
import app.util2.ColorUtils
import com.evrodor.doctor.R

class InputDialog(
    private val context: FragmentActivity,
    private val title: String = "编辑分类",
    private val content: CharSequence = ""
) {
    /**
     * The LengthFilter and the counter both use this limit, so four typed characters show 2
     * remaining.
     */
    val maxLength = 6
    /**
     * Holds the dialog built by the latest show() and stays null before the first call.
     */
    var dialog: Dialog? = null

    /**
     * The default does nothing, and confirming does not close the dialog, so the caller decides
     * when to call dismiss().
     */
    var onConfirm: (content: String) -> Unit = {}

    @TrackClick
    private fun onConfirmClicked(binding: DialogInputCourseCategoryBinding, view: View) {
        ClickTracker.trackViewOnClick(view)
        // The text has already passed the length and space filters, so it has no spaces and at
        // most six characters.
        onConfirm(binding.etInput.text.toString())
    }

    @TrackClick
    private fun onCancelClicked(view: View) {
        ClickTracker.trackViewOnClick(view)
        dismiss()
    }

    private fun onDialogShow(binding: DialogInputCourseCategoryBinding, dialog: DialogInterface) {
        // Runs once the dialog is visible, so the cursor lands after any preset content; for "abc"
        // the selection is 3.
        binding.etInput.requestFocus()
        binding.etInput.setSelection(binding.etInput.text.length)
    }

    private fun updateCounter(length:Int,binding: DialogInputCourseCategoryBinding){
        // The remaining count is the limit minus the current length, so a length of 6 gives 0.
        val canInputSize = maxLength - length
        binding.tvInputLimit.text = canInputSize.toString()

        // An empty field turns confirm off and grey, and any character turns it back on in the
        // theme colour.
        if (length > 0) {
            binding.confirm.isClickable = true
            binding.confirm.setTextColor(ColorUtils.getColor(context, R.color.theme_color))
        } else {
            binding.confirm.isClickable = false
            binding.confirm.setTextColor(ColorUtils.getColor(context, R.color.gray_C4C7D0))
        }
    }

    fun show() {
        val binding = DialogInputCourseCategoryBinding.inflate(LayoutInflater.from(context))
        dialog = DialogFactory.createWithView(context, binding.root)
        binding.title.text = title
        val etInput = binding.etInput
        // Sets the state for the still-empty field: label 6 and confirm off.
        updateCounter(etInput.text.length, binding)
        // When input contains a space, the second filter returns it with all spaces removed, so
        // pasting "a b" inserts "ab"; returning null keeps the input as typed.
        etInput.filters = arrayOf(
            InputFilter.LengthFilter(maxLength),
            // 去掉输入中的空格
            InputFilter { source, start, end, dest, dstart, dend ->
                if (source != null && source.toString().contains(" ")) {
                    return@InputFilter source.toString().replace(" ", "")
                }
                return@InputFilter null
            }
        )
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on every edit, including the setText below, so the label and button always
                // match the current length.
                updateCounter(s.length, binding)
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        // The filters and watcher are already installed, so preset content with spaces or more
        // than six characters is trimmed here.
        etInput.setText(content)

        binding.cancel.setOnClickListener { onCancelClicked(it) }
        binding.confirm.setOnClickListener { onConfirmClicked(binding, it) }
        // Setting a click listener makes confirm clickable, so its state is applied again.
        updateCounter(etInput.text.length, binding)

        dialog?.let {
            // Registered before show(), so the focus and cursor step runs on the first display.
            it.setOnShowListener {
                onDialogShow(binding, it)
            }
            it.show()
            // The window exists once show() has run, and the keyboard is then requested to stay
            // visible.
            it.window?.let { window ->
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    fun dismiss() {
        dialog?.let {
            // Uses the focused view's token to hide the keyboard; if nothing has focus the token
            // is null.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.currentFocus?.windowToken, 0)
            it.dismiss()
        }
    }
}
