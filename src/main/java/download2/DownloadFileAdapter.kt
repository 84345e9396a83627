/*
 * Binds rows of exported files in a RecyclerView, choosing each row's icon and button from the
 * item's flags and two md5-keyed maps. onBindViewHolder first checks for expiry or generation
 * failure, then whether the file is downloadable, then whether its md5 is a key in viewableMd5s or
 * downloadingMd5s. The owner fills both maps and sets both listeners. A button tap calls
 * viewListener for files that are already downloaded and downloadListener for files not yet
 * downloaded. Every other state clears the click listener.
 */
package download2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemManageDownloadsLayoutBinding
import com.evrodor.common.widget.list.NoHeaderPtrListAdapter
import com.evrodor.doctor.R
import com.evrodor.doctor.module.base.service.statistics.model.DownloadFile
import app.ext.getColor
import app.ext.getDimensionPixelSize
import app.ext.layoutInflater
import app.ext.setTextColorRes
import java.util.HashMap

typealias Listener = (DownloadFile) -> Unit

/**
 * 导出文件列表
 */
class DownloadFileAdapter : NoHeaderPtrListAdapter<DownloadFileAdapter.DownloadViewHolder, DownloadFile>() {


    class DownloadViewHolder(val viewBinding: ItemManageDownloadsLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root)

    var viewListener: Listener? = null
    var downloadListener: Listener? = null


    /**
     * Only containsKey is read, so the map values never affect binding. Because this map is
     * checked first, an md5 present in both maps shows as viewable.
     */
    val viewableMd5s: MutableMap<String, String> = HashMap()
    val downloadingMd5s: MutableMap<String, String> = HashMap()

    override fun onBindViewHolder(holder: DownloadViewHolder, position: Int) {
        val binding = holder.viewBinding
        val data = items[position]


        binding.fileNameTv.text = data.fileName
        binding.dataSourceFromTv.text = data.dataSourceFrom

        binding.fileSizeAndCreateDateTv.text = data.fileSizeAndCreateDateFormat

        val icon = data.icon
        // A null or empty icon falls back to the bundled selector drawable. Otherwise the icon
        // string is loaded as a URI.
        if (icon.isNullOrEmpty()) {
            binding.excelIcon.setImageResource(R.drawable.excel_icon_selector)
        } else {
            binding.excelIcon.setImageUri(data.icon)
        }


        // 文件过期 or 生成失败
        if (data.expireFlag || data.isMakefileFailed) {
            // Each branch sets the text, border width and click listener because row holders are
            // recycled. A branch that skipped one would leave the previous item's value in place.
            binding.excelIcon.isEnabled = false;
            binding.downloadBtn.run {
                setRectColor(0)
                setBorderWidth(0)

                // When both flags are set, the expired label wins over the failure label.
                text = if (data.expireFlag) "已过期" else "生成失败"
                setTextColorRes(R.color.gray_97969B)
                setOnClickListener(null)
            }
        } else {
            // False here means the file is still being generated, which is handled in the final
            // else.
            if (data.isDownloadEnable) {

                binding.excelIcon.isEnabled = true;
                //文件已下载完成
                if (viewableMd5s.containsKey(data.md5)) {
                    binding.downloadBtn.run {
                        setRectColor(getColor(R.color.theme_color_alpha_6))
                        setBorderColor(getColor(R.color.theme_color))
                        setBorderWidth(getDimensionPixelSize(R.dimen.dp_1))
                        setTextColorRes(R.color.theme_color)
                        text = "查看"

                        setOnClickListener { v -> viewListener?.invoke(data) }
                    }

                    //文件下载中
                } else if (downloadingMd5s.containsKey(data.md5)) {
                    binding.downloadBtn.run {
                        setRectColor(getColor(R.color.green_E6FFF5))
                        setBorderColor(getColor(R.color.theme_color))
                        setBorderWidth(0)
                        setTextColorRes(R.color.theme_color)
                        text = "下载中"
                        setOnClickListener(null)
                    }

                    //未下载
                } else {
                    binding.downloadBtn.run {
                        setGradientColors(getColor(R.color.green_69DD9B), getColor(R.color.theme_color))
                        setBorderWidth(0)
                        setTextColorRes(R.color.white)
                        text = "下载"

                        setOnClickListener { v -> downloadListener?.invoke(data) }
                    }
                }
            } else {//生成中
                binding.excelIcon.isEnabled = true;
                binding.downloadBtn.run {
                    setGradientColors(getColor(R.color.green_69DD9B), getColor(R.color.theme_color))
                    setBorderWidth(0)
                    setTextColorRes(R.color.white)
                    text = "生成中"

                    setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding =
            ItemManageDownloadsLayoutBinding.inflate(parent.layoutInflater, parent, false)
        return DownloadViewHolder(binding)
    }

}
