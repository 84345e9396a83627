/*
 * Base for views showing one tools group. Assigning toolsGroup or editable stores the value and
 * then calls the matching abstract hook, even when the same value is assigned again.
 */
package com.evrodor.doctor.module.tools.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import tools.ToolsGroup

abstract class BaseServiceToolsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var toolsGroup: ToolsGroup? = null
        set(value) {
            field = value
            onToolsGroupChanged()
        }

    var editable: Boolean = false
        set(value) {
            field = value
            onEditableChanged()
        }

    abstract fun onToolsGroupChanged()
    abstract fun onEditableChanged()
}
