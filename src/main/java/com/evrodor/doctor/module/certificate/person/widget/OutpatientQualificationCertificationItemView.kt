/*
 * A card that shows a titled grid of qualification images, with an optional description, required
 * marker and example link. Most setters return the view itself so calls can be chained, and image
 * data goes straight to the grid, which holds the list. setEditable decides visibility, so a
 * read-only card with no images is hidden. Call setMustRequired before setEditable, because the
 * marker colour is only applied when mustRequired is already true.
 */
package com.evrodor.doctor.module.certificate.person.widget

import android.content.Context
import android.text.SpannedString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import app.binding.CertificateQualificationBinding
import com.evrodor.doctor.module.base.service.certificate.model.SampleInfo
import app.ext.findBaseActivity
import photo.PhotoItem
import app.certificate.ui.SampleDialog

/**
 * 门诊认证 资质图片展示
 */
internal class OutpatientQualificationCertificationItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Written by setMustRequired and read by setEditable to decide whether to recolour the
     * required marker.
     */
    private var mustRequired = false
    /**
     * Inflated and attached to this FrameLayout at construction, so every child view exists before
     * any setter runs.
     */
    private val binding: CertificateQualificationBinding = CertificateQualificationBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImages(list: List<PhotoItem>?) {
        // Null or empty input is ignored and leaves the grid's current images unchanged;
        // setImagePaths behaves the same way.
        if (list.isNullOrEmpty()) return
        binding.gridView.loadPhotos(list)
    }

    fun hasImages(): Boolean {
        return binding.gridView.hasImages()
    }

    fun setImagePaths(list: List<String>?) {
        if (list.isNullOrEmpty()) return
        binding.gridView.addImages(list)
    }

    fun setDescription(description: SpannedString): OutpatientQualificationCertificationItemView {
        binding.description.visibility = View.VISIBLE
        binding.description.text = description
        return this
    }

    fun setEditable(editable: Boolean): OutpatientQualificationCertificationItemView {
        binding.gridView.setEditable(editable)
        // For example, read-only with zero images gives GONE, while read-only with images, or
        // editable even when empty, gives VISIBLE.
        if (!editable && binding.gridView.imageList.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            if (mustRequired) {
                // The marker is red while editable and gray when read-only.
                binding.tvMust.setTextColor(ResUtils.getColor(if (editable) R.color.red_ed5728 else R.color.gray_bbbbbb))
            }
        }
        return this
    }

    fun getImageList(): List<String>? = binding.gridView.imagePathList

    fun getViewBinding(): CertificateQualificationBinding = binding

    fun setMustRequired(required: Boolean): OutpatientQualificationCertificationItemView {
        mustRequired = required
        binding.tvMust.visibility = if (required) View.VISIBLE else View.GONE
        // The text is set on every call, even when the marker is hidden.
        binding.tvMust.text = "(必填)"
        return this
    }

    fun setTitle(title: String): OutpatientQualificationCertificationItemView {
        binding.title.text = title
        return this
    }

    fun setExampleClickEvent(onClickListener: OnClickListener) {
        binding.viewExample.setOnClickListener(onClickListener)
    }

    /**
     * 点击样例时，显示图片
     */
    fun setExampleClickImage(info: SampleInfo?) {
        if (info != null) {
            binding.viewExample.visibility = View.VISIBLE
            // This listener replaces any set earlier through setExampleClickEvent, since both use
            // the same view.
            binding.viewExample.setOnClickListener {
                // A new dialog is built on each click, using the base activity found from this
                // view's context.
                val activity = context.findBaseActivity()
                val dialog = SampleDialog(activity)
                dialog.bindSample(info)
                dialog.show()
            }
        } else {
            // Without sample info the example link is hidden, but any earlier listener stays
            // attached.
            binding.viewExample.visibility = View.GONE
        }
    }

    fun setImageGridViewClickEvent(onClickListener: CertificateImgGridView.OnImageChangeListener) {
        binding.gridView.setItemClickListener(onClickListener)
    }

    fun setImageUrlList(list: List<String>?) {
        // Null is passed through to the grid, unlike setImages and setImagePaths, which skip it.
        binding.gridView.setImageUrlList(list)
    }
}
