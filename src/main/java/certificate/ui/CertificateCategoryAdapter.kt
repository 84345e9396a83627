/*
 * Shows a list of certificate categories, each row with a name, a checkbox, a tip button and an
 * image grid. The adapter's methods change the CertificateCategoryUpload entries in dataSource and
 * then notify the row. A full rebind redraws the checked or unchecked style. The
 * PayloadKeys.payloadImageChange payload refreshes only the grid's images. User actions go out
 * through OnItemActionListener, and the adapter changes no data in response to them itself.
 */
package certificate.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemListAdapter
import app.binding.ItemCertificateSelectBinding
import app.license.LicenseType
import app.license.OptionalAmount
import photopicker.PhotoItem
import com.evrodor.common.util.ResUtils
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.certificate.model.CertificateCategoryUpload
import com.evrodor.doctor.module.certificate.person.widget.CertificateImgGridView

class CertificateCategoryAdapter(var mode:Int) :
    ItemListAdapter<CertificateCategoryAdapter.CertificateViewHolder, CertificateCategoryUpload>() {

    /**
     * Passed to each holder on every bind; while it is null, clicks and grid events are dropped.
     */
    var listener: OnItemActionListener? = null

    /**
     * 批量添加图片
     * @param position 证件位置
     * @param photoList 图片List
     */
    fun addPhotos(position: Int, photoList: ArrayList<PhotoItem>) {
        // photoList can be null here, for example after unmarkChecked, so it is created before
        // appending.
        if (dataSource[position].photoList == null) {
            dataSource[position].photoList = ArrayList<PhotoItem>()
        }
        dataSource[position].photoList.addAll(photoList)

        // The payload makes onBindViewHolder with payloads redraw only the grid, leaving the
        // background and checkbox untouched.
        notifyItemChanged(position, PayloadKeys.payloadImageChange)

    }

    override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) {
        dataSource[position].let {
            holder.bind(position, it,mode, listener)
        }
    }

    override fun onBindViewHolder(
        holder: CertificateViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full refresh, so the bind is handed to the superclass.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the first payload is inspected; any other payload leaves the row as it was
            // drawn.
            if (payloads[0] == PayloadKeys.payloadImageChange) {
                holder.setImages(dataSource[position].photoList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder {
        val binding = ItemCertificateSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CertificateViewHolder(binding)
    }

    /**
     * 移除图片
     */
    fun removeImage(position: Int, imgPath: String) {
        // Every photo whose path equals imgPath is removed, so duplicates go too. Nothing is
        // redrawn here, so callers must notify, as removeImageAndRefresh does.
        dataSource[position].photoList.removeAll { pi ->

            pi.path == imgPath
        }
    }

    fun removeImageAndRefresh(position: Int, imgPath: String) {
        removeImage(position, imgPath)
        notifyItemChanged(position, PayloadKeys.payloadImageChange)
    }


    /**
     * 标记选中
     */
    fun markChecked(position: Int) {
        // A full notify with no payload, so the row is redrawn in the checked style.
        dataSource[position].check = true
        notifyItemChanged(position)

    }

    fun unmarkChecked(position: Int) {

        dataSource[position].check = false
        // Unchecking discards the photos, so checking the row again starts with an empty grid.
        dataSource[position].photoList = null
        notifyItemChanged(position)
    }


    /**
     * 设置图片
     */
    fun setPhotos(position: Int, photoList: List<PhotoItem>?) {
        // The list is replaced, not merged, and may be null. markChecked then sends the single
        // notify that redraws the row.
        dataSource[position].photoList = photoList
        markChecked(position)
    }

    class CertificateViewHolder(val binding: ItemCertificateSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * 绑定证件数据
         * @param position 证件在List中的索引
         * @param data 证件classification
         */
        fun bind(
            position: Int,
            data: CertificateCategoryUpload,
            mode:Int,
            listener: OnItemActionListener?
        ) {
            binding.tvSelectedName.text = data.name

            if (data.check) {
                bindChecked(data,mode)
            } else {
                bindUnchecked(data)
            }

            // Listeners are set again on every bind because holders are reused, so the lambdas
            // must capture this row's position and data.
            setListeners(binding, position, data, mode,listener)


        }

        /**
         * 选中状态，显示提示按钮和图片
         */
        private fun bindChecked(
            upload: CertificateCategoryUpload,
            mode:Int) {
            // The checked style uses a gradient background and a bottom padding of 24, against 18
            // in bindUnchecked.
            binding.root.getShapeDrawableBuilder().setSolidGradientColors(
                ResUtils.getColor(R.color.blue_f0f7ff),
                ResUtils.getColor(R.color.blue_fafcff))
                .intoBackground()
            binding.root.setPaddingRelative(
                ResUtils.getDimenPixelSize(R.dimen.dp_16),
                ResUtils.getDimenPixelSize(R.dimen.dp_30),
                ResUtils.getDimenPixelSize(R.dimen.dp_16),
                ResUtils.getDimenPixelSize(R.dimen.dp_24)
            )

            binding.checkBox.isChecked = true

            binding.tvTipBtn.visibility= View.VISIBLE
            // Mode 0 shows the examples label; any other mode shows the template label.
            binding.tvTipBtn.text = ResUtils.getString(if (mode==0) R.string.view_examples else R.string.download_template)

            // The grid appears only for entries whose isAddImg flag is set.
            if (upload.isAddImg) {
                binding.imgGridView.visibility = View.VISIBLE
                setImages(upload.photoList)
            } else {
                binding.imgGridView.visibility = View.GONE
            }

        }

        @SuppressLint("ClickableViewAccessibility")
        private fun setListeners(
            binding: ItemCertificateSelectBinding,
            position: Int,
            data: CertificateCategoryUpload,
            mode: Int,
            listener: OnItemActionListener?
        ) {

            binding.llSelectedViewGroup.setOnClickListener {
                listener?.onItemClick(position, data,mode)
            }
            // The touch listener returns true, so the checkbox never toggles by itself. A press on
            // an unchecked box calls performClick and then notifies the listener. A press on a
            // checked box does nothing, so unchecking has to come from the row click path.
            binding.checkBox.setOnTouchListener { v, event ->

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> if (!binding.checkBox.isChecked) {
                        binding.checkBox.performClick()
                        listener?.onItemClick(position, data,mode)
                    }
                }
                true
            }

            binding.tvTipBtn.setOnClickListener {
                // Outpatient stamp certificates go to onStampClick; every other type goes to
                // onItemUpload.
                if (data.type==LicenseType.OUTPATIENT_STAMP_CERTIFICATE.type){
                    listener?.onStampClick(data)
                }else{
                    listener?.onItemUpload(data)
                }

            }




            // Only the new count after a change and image clicks reach the listener; clears and
            // list changes are ignored.
            binding.imgGridView.setItemClickListener(object :
                CertificateImgGridView.OnImageChangeListener {
                override fun onImagesCleared() {
                }

                override fun onCountChanged(count: Int) {
                    listener?.onImageDelete(count)
                }

                override fun onImageClick(imgPath: String) {
                    listener?.onImageClick(imgPath)
                }

                override fun onListChanged(list: List<OptionalAmount>) {
                }

            })
        }

        /**
         * Shared by bindChecked and by the payload-only refresh.
         */
        fun setImages(photos: List<PhotoItem>?) {
            binding.imgGridView.setImageList(photos)
        }

        /**
         * 未选中状态，隐藏图片
         */
        private fun bindUnchecked(upload: CertificateCategoryUpload) {

            // The unchecked style has a transparent background, and the grid is emptied and hidden
            // along with the tip button.
            binding.root.getShapeDrawableBuilder().setSolidGradientColors(Color.TRANSPARENT, Color.TRANSPARENT)
                .intoBackground()
            binding.root.setPaddingRelative(
                ResUtils.getDimenPixelSize(R.dimen.dp_16),
                ResUtils.getDimenPixelSize(R.dimen.dp_30),
                ResUtils.getDimenPixelSize(R.dimen.dp_16),
                ResUtils.getDimenPixelSize(R.dimen.dp_18)
            )
            binding.imgGridView.clear()
            binding.checkBox.isChecked = false

            binding.tvTipBtn.visibility= View.GONE
            binding.imgGridView.visibility = View.GONE
        }


    }

    /**
     * The mode handed to onItemClick is the adapter's own mode, passed through at bind time.
     */
    interface OnItemActionListener {
        fun onStampClick(data: CertificateCategoryUpload)

        fun onItemClick(
            position: Int,
            data: CertificateCategoryUpload,
            mode:Int)

        fun onItemUpload(data: CertificateCategoryUpload)

        fun onImageDelete(
            count: Int

        )

        fun onImageClick(path: String)
    }
}
