/*
 * Inflates a tip card layout and exposes its card, description, status and icon views, with
 * setters that change only the two texts.
 */
package com.evrodor.doctor.module.certificate.outpatient.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.evrodor.doctor.R

/**
 * Tip card with a description and a status text.
 */
class ZJSAuthTipsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Public and mutable, so callers can style the card or the icon directly; init assigns all
     * four once.
     */
    var card: CardView
    var descText: TextView
    var statusText: TextView
    var detailIcon: ImageView

    init {
        inflate(context, R.layout.item_zjs_auth_tips, this)

        card = requireViewById<CardView>(R.id.item)
        descText = requireViewById<TextView>(R.id.desc_tv)
        statusText = requireViewById<TextView>(R.id.status_tv)
        detailIcon = requireViewById<ImageView>(R.id.detail_iv)
    }

    /**
     * The parameter shadows the field of the same name, hence the this. prefix.
     */
    fun setDescText(descText: String) {
        this.descText.text = descText
    }

    fun setStatus(statusText: String) {
        this.statusText.text = statusText
    }

}
