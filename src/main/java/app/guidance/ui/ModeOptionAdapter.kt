/*
 * Shows a list of modes as checkbox rows and reports each check change to the callback it was
 * given, together with its display style. Each row's mode is stored as the view tag. Binding sets
 * the tag before the box state, so a state change caused by binding is reported for the mode now
 * in the row. The adapter keeps its own set of unchecked modes, so recycled rows come back the way
 * the user left them. Style 2 rows also get a tappable arrow.
 */
package app.guidance.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.adapter.ItemListAdapter
import app.binding.ItemSimpleTextCheckBinding
import app.ext.inflater
import dm.ScreenUtil
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.model.ObmetixSettingContent
import com.evrodor.doctor.module.guidance.widget.adapter.ReminderDetailDialog

class ModeOptionAdapter(
    source: List<ObmetixSettingContent.Mode>,
    val displayStyle: Int,
    val checkedChangeListener: (View, Boolean, Int) -> Unit,
) : ItemListAdapter<ModeOptionHolder, ObmetixSettingContent.Mode>(source) {

    // Modes the user has unchecked, so a rebound row keeps its state.
    private val uncheckedModes = mutableSetOf<ObmetixSettingContent.Mode>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModeOptionHolder {
        val binding = ItemSimpleTextCheckBinding.inflateAttached(parent.context.inflater, parent, false)
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val checkedMode = buttonView.tag as? ObmetixSettingContent.Mode
            if (checkedMode != null) {
                if (isChecked) uncheckedModes.remove(checkedMode) else uncheckedModes.add(checkedMode)
            }
            checkedChangeListener(buttonView, isChecked, displayStyle)
        }
        // Style 2 shows an arrow that opens the detail dialog of the mode
        if (displayStyle == 2) {
            val drawableSize = ScreenUtil.getDimensionPixelSize(R.dimen.dp_24)
            val drawableResource = ContextCompat.getDrawable(parent.context, R.drawable.icon_arrow_right_24)!!
            drawableResource.setBounds(0, 0, drawableSize, drawableSize)
            binding.checkText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableResource, null)
            binding.checkText.setOnClickListener {
                // The text view's tag is set on every bind, so a click opens the dialog for the
                // mode currently shown in that row, not the one it was created for.
                val mode = it.tag as ObmetixSettingContent.Mode
                ReminderDetailDialog(it.context, mode.name, mode.code).show()
            }
        }
        return ModeOptionHolder(binding)
    }

    override fun onBindViewHolder(holder: ModeOptionHolder, position: Int) {
        val mode = getItem(position)
        if (mode != null) {
            val checkBinding = holder.binding
            checkBinding.checkText.text = mode.name
            checkBinding.checkBox.tag = mode
            checkBinding.checkText.tag = mode
            // When the box state differs, this fires the listener and updates the
            // selection sets.
            checkBinding.checkBox.isChecked = mode !in uncheckedModes
        }
    }
}
