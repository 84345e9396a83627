/*
 * Adds a clear action to an AppCompatEditText. The end compound drawable is set or removed after
 * each text change, and a tap released over it empties the field.
 */
package com.evrodor.common.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * An edit text with a clear button at its end while it has text; tapping the button empties it.
 */
open class ClearEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Bounds are set here because setCompoundDrawablesRelative draws a drawable at its own bounds.
     * If the drawable is missing, the field has no clear button.
     */
    private val clearIcon = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    /**
     * Runs after clearIcon is initialised, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        updateClearIcon()
        doAfterTextChanged { updateClearIcon() }
    }

    private fun updateClearIcon() {
        val d = compoundDrawablesRelative
        setCompoundDrawablesRelative(d[0], d[1], if (isEnabled && !text.isNullOrEmpty()) clearIcon else null, d[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val icon = compoundDrawablesRelative[2]
        // Clearing the text fires doAfterTextChanged, which removes the icon again; the UP event
        // is consumed and not passed on.
        if (icon != null && event.action == MotionEvent.ACTION_UP && event.x >= width - paddingEnd - icon.bounds.width()) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
