/*
 * Holds a reminder section card's binding and the check callback passed to its nested option list.
 */
package app.guidance.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReminderFoundationBinding

class ReminderSettingHolder(
    val binding: ReminderFoundationBinding,
    val checkedChangeListener: (View, Boolean, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
