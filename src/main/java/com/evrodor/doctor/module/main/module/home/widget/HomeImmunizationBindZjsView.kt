/*
 * Home card whose click starts a bind request through a BindZjsManager built over the card's root
 * view. The description text, gradient background, corner radius and stroke are all set once in
 * init and are not changed afterwards by this class.
 */
package com.evrodor.doctor.module.main.module.home.widget

import android.content.Context
import android.util.AttributeSet
import com.evrodor.common.util.TextHighlightUtil
import com.evrodor.common.widget.GradientBorderDrawable
import com.evrodor.common.widget.TrackerView
import com.evrodor.doctor.R
import app.binding.ItemImmunizationBindZjsBinding
import com.evrodor.doctor.kotlin.ext.viewBinding
import com.evrodor.doctor.module.certificate.person.widget.BindZjsManager
import app.ext.dimensionPixel
import app.ext.getColor
import app.ext.getString
import app.ext.lazy
import app.util3.ActivityUtil

class HomeImmunizationBindZjsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TrackerView(context, attrs) {

    private val viewBinding by viewBinding<ItemImmunizationBindZjsBinding>()

    private val bindZjsManager by lazy {
        BindZjsManager(viewBinding.root)
    }

    init {
        viewBinding.root.setOnClickListener {
            // The request runs only when an Activity can be resolved from the context; otherwise
            // the click is ignored.
            ActivityUtil.getActivity(context)?.let {
                bindZjsManager.requestBindAuthLink()
            }
        }
        // The description string is passed through TextHighlightUtil before display, so the shown
        // text is the highlighted result rather than the plain resource.
        viewBinding.tvDesc.text = TextHighlightUtil.highlight(R.string.immunization_moments_desc.getString())
        val shape = GradientBorderDrawable()
        // There are three gradient layers, each pairing an angle with colours and matching stop
        // positions. The stops of the second and third layers begin partway along, at 0.46 and
        // 0.5338, rather than at 0.
        shape.addLayers(
            GradientBorderDrawable.GradientLayer(
                135f,
                intArrayOf(0xffbdd9fe.toInt(), 0xffecf2fa.toInt()),
                floatArrayOf(0f, 1f)
            ),
            GradientBorderDrawable.GradientLayer(
                42f,
                intArrayOf(0x00ffffff.toInt(), 0xffcfeef5.toInt()),
                floatArrayOf(0.46f, 1f)
            ),
            GradientBorderDrawable.GradientLayer(
                205f,
                intArrayOf(0x00edf1fc.toInt(), 0xffedf1fc.toInt()),
                floatArrayOf(0.5338f, 1f)
            )
        )
        // Radius and stroke width come from pixel dimensions as Int and are converted to Float for
        // these setters.
        shape.setCornerRadius(R.dimen.dp_24.dimensionPixel.toFloat())
        shape.setStroke(getColor(R.color.blue_d6e7ff), R.dimen.dp_1.dimensionPixel.toFloat())
        viewBinding.contentView.background = shape
    }

}
