/*
 * Shows sample images in a bottom dialog that can only be closed by its close button. bindSample
 * sets the title and adds one rounded placeholder image per URL to llSamples in URL order. It then
 * starts an ImageLoader for each. Each SampleImageCallback later resizes its own view to the
 * loaded image's aspect ratio. Each bindSample call appends views; none are removed here.
 */
package app.certificate.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import app.binding.CertificateAgreementSampleSheetBinding
import app.dialog6.BottomListDialog
import app.ext.getDimensionPixelSize
import app.util3.ActivityUtil
import tracking.ClickTracker
import tracking.TrackClick
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.evrodor.common.util.AspectSize
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.certificate.model.SampleInfo
import com.evrodor.doctor.module.base.ui.BaseActivity
import dm.ScreenUtil
import drawable.AnimatableDrawable

class SampleDialog(context: Context?) : BottomListDialog(context) {

    /**
     * Exposed as a plain field so Java callers can reach the views directly.
     */
    @JvmField
    var binding: CertificateAgreementSampleSheetBinding =
        CertificateAgreementSampleSheetBinding.inflate(layoutInflater)

    init {
        setCustomView(binding.root)
        // Back press and outside touches are both disabled, so ivClose is the only way to dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.ivClose.setOnClickListener { view ->
            dismissOnClick(view)
        }

        val maxHeight =
            ScreenUtil.dimenToPx(R.dimen.dp_660) + ScreenUtil.dimenToPx(R.dimen.dp_560)
        binding.svSample.setMaxHeight(maxHeight)
    }

    fun bindSample(sample: SampleInfo) {
        binding.tvTitle.setMText(sample.title)

        // A null imgUrl adds nothing. The index is kept so the callback knows which image is
        // first.
        sample.imgUrl?.forEachIndexed { index, url ->
            val activity = ActivityUtil.findActivity(getContext(), BaseActivity::class.java)
            if (activity != null) {
                val imageView = RemoteImageView(context)
                var layoutParams: LinearLayout.LayoutParams
                var shape: ShapeAppearanceModel
                // These params are only the pre-load size; the callback replaces them with new
                // ones.
                layoutParams = LinearLayout.LayoutParams(
                    -1,
                    getDimensionPixelSize(R.dimen.dp_360)
                )
                shape = ShapeAppearanceModel.Builder().setAllCorners(
                    CornerFamily.ROUNDED,
                    getDimensionPixelSize(R.dimen.dp_24).toFloat()
                ).build()
                imageView.shapeAppearanceModel = shape
                imageView.setImageResource(R.drawable.ic_default)

                // The view is added before loading, so view order follows URL order whatever order
                // the loads finish in.
                binding.llSamples.addView(imageView, layoutParams)

                val imageLoader = ImageLoader(activity)
                imageLoader.setCallback(
                    SampleImageCallback(
                        layoutParams,
                        shape,
                        imageView,
                        index
                    )
                )
                imageLoader.load(url)
            }
        }
    }

    class SampleImageCallback(
        private var layoutParams: LinearLayout.LayoutParams,
        private var shape: ShapeAppearanceModel,
        private var imageView: RemoteImageView,
        private var index: Int
    ) :
        ImageLoader.ImageLoadCallback {
        override fun onImageLoaded(drawable: Drawable, imageSize: AspectSize) {
            // Keep the image's aspect ratio at the available width
            val height =
                (ScreenUtil.getScreenWidth() - getDimensionPixelSize(R.dimen.dp_60))
                .times(imageSize.height)
                    .div(imageSize.width)
            layoutParams = LinearLayout.LayoutParams(
                -1,
                height
            )
            shape = ShapeAppearanceModel.Builder().setAllCorners(
                CornerFamily.ROUNDED,
                getDimensionPixelSize(R.dimen.dp_24).toFloat()
            ).build()
            imageView.shapeAppearanceModel = shape
            imageView.setImageDrawable(drawable)

            // The top margin is set only once the image loads, so placeholders sit with no gap.
            if (index > 0) {
                layoutParams.topMargin = getDimensionPixelSize(R.dimen.dp_24)
            }
            imageView.layoutParams = layoutParams

            // Animated images would otherwise show only a still frame.
            if (drawable is AnimatableDrawable) {
                (drawable as AnimatableDrawable).startAnimation()
            }
        }

        /**
         * On failure the ic_default placeholder stays at the dp_360 height.
         */
        override fun onImageFailed(drawable: Drawable?) {

        }
    }

    @TrackClick
    protected fun dismissOnClick(view: View) {
        // The click is recorded before dismissing, so the tap is tracked even though the dialog
        // closes.
        ClickTracker.trackViewOnClick(view)
        dismiss()
    }
}
