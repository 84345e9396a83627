/*
 * Bottom sheet that previews submitted certification details: a text field, an identity row and a
 * gender row, followed by one titled two-column image grid per image group. All views are filled
 * once in onCreate from the constructor values. Rows are hidden when their data is missing, and
 * each grid gets its own adapter over that group's URL list.
 */
package certificate2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CertificationFailedImgBinding
import app.binding.DialogPreviewCertificationFailedInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evrodor.common.util.ResUtils
import com.evrodor.common.widget.RemoteImageView
import com.evrodor.doctor.R
import app.ext.getDimensionPixelSize
import app.ext.inflater
import app.ext.toDisplayMode
import kotlin.math.roundToInt

class PreviewCertificationFailedInfoDialog(
    context: Context,
    private val patientName: String?,
    private val idNumber: String?,
    private val genderCode: Int?,
    private val imageGroups: List<CertImg>?,
) : BottomSheetDialog(context) {

    /**
     * One titled image group; a null imgList yields an empty grid.
     */
    data class CertImg(
        val fileTypeStr: String?, val imgList: List<String>?
    )

    /**
     * Assigned in onCreate; reading it before the dialog is created throws.
     */
    lateinit var viewBinding: DialogPreviewCertificationFailedInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        viewBinding = DialogPreviewCertificationFailedInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        super.onCreate(savedInstanceState)

        val behavior = behavior
        behavior.isHideable = false
        behavior.isFitToContents = true
        // Caps the sheet at 80% of the screen height, so a 2000 px screen gives a 1600 px limit.
        behavior.maxHeight = (ResUtils.getScreenHeight() * 0.8F).roundToInt()
        behavior.halfExpandedRatio = 0.99F

        // 填充页面
        viewBinding.reasonTv.text = patientName

        // Both rows hide together when either the id number or the gender code is missing, so
        // neither is ever shown half-filled.
        if (idNumber.isNullOrEmpty() || genderCode == null) {
            viewBinding.nameLayout.visibility = View.GONE
            viewBinding.genderLayout.visibility = View.GONE
        } else {
            viewBinding.nameTv.text = idNumber
            viewBinding.genderTv.text = genderCode.toDisplayMode().label
        }

        // Each group inflates one block attached directly to contentLayout, so the blocks stack in
        // list order.
        imageGroups?.forEach { group ->
            val itemBinding = CertificationFailedImgBinding
                .inflate(viewBinding.contentLayout.inflater, viewBinding.contentLayout, true)
            itemBinding.professionName.text = group.fileTypeStr
            itemBinding.imgRv.layoutManager = GridLayoutManager(context, 2)
            itemBinding.imgRv.adapter = ImageAdapter(group.imgList)
        }
    }

    inner class ImageAdapter(private val imageUrls: List<String>?) :
        RecyclerView.Adapter<ImageViewHolder>() {
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val imageView = holder.imageView
            // The !! holds because getItemCount returns 0 for a null list, so binding never
            // happens in that case.
            imageView.setImageUri(imageUrls!![position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImageViewHolder {
            // Cells are built in code rather than inflated; each one fills its grid column and
            // gets a dp_30 bottom gap.
            val imageView = RemoteImageView(parent.context)
            imageView.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = getDimensionPixelSize(R.dimen.dp_30)
            }
            imageView.setRatio(1.5F)
            return ImageViewHolder(imageView)
        }

        override fun getItemCount(): Int {
            return imageUrls?.size ?: 0
        }
    }

    inner class ImageViewHolder(imgView: RemoteImageView) :
        RecyclerView.ViewHolder(imgView) {
        val imageView = imgView
    }
}
