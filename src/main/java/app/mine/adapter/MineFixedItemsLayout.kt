package app.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.evrodor.doctor.R

import app.ext.getDimensionPixelSize

import androidx.viewbinding.ViewBinding

/**
 * Layout built in code rather than inflated: remoteSettingsContainer stacks above
 * fixedItemsContainer, both full width. The view holder fills remoteSettingsContainer with remote
 * settings and fixedItemsContainer with fixed items.
 */
class MineFixedItemsLayout(val context: Context) : ViewBinding {

    val fixedItemsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    val remoteSettingsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // The card spans the width minus dp_30 on each side.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            marginStart = R.dimen.dp_30.getDimensionPixelSize()
            marginEnd = R.dimen.dp_30.getDimensionPixelSize()
        }
        addView(remoteSettingsContainer, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(fixedItemsContainer, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun getRoot(): View = root
}
