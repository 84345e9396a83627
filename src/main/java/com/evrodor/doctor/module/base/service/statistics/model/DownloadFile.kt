/*
 * Models an exported file and derives its display text. The source label falls back to the export
 * type's name when exportTypeName is blank. The size line shows kb or M to one decimal, followed
 * by the creation time.
 */
package com.evrodor.doctor.module.base.service.statistics.model

import app.ext.isEmptyOrBlank
import com.evrodor.common.util.DateUtil
import java.math.RoundingMode

data class DownloadFile(
    val id: Long,
    val fileName: String,
    val fileSize: Int,
    val fileStatus: Int,
    val md5: String,
    val expireFlag: Boolean,
    val createTime: String,
    val exportType: Int,
    val exportTypeName: String?,
    val icon: String?
) {

    companion object {
        /**
         * Bytes in one megabyte (1024 × 1024); sizes at or above this are shown in M instead of
         * kb.
         */
        private const val MEGABYTE_BYTES = 1048576f
    }

    val dataSourceFrom: String
        get() = if (exportTypeName.isEmptyOrBlank()) {
            "来源：妈妈班-按${ExportType.from(exportType).typeName}导出"
        } else {
            // Reached only when the name is not blank, so the non-null assertion holds.
            exportTypeName!!
        }

    /**
     * 文件大小&创建时间 展示格式
     */
    val fileSizeAndCreateDateFormat: String
        get() {
            val fileSizeStrBuilder = StringBuilder()
            // A zero or negative size prints nothing, leaving only the date.
            if (fileSize <= 0) {
                fileSizeStrBuilder.append("")
            } else if (fileSize < MEGABYTE_BYTES) {
                // The float's printed digits are rounded half-up to one decimal, so 1536 bytes
                // gives 1.5kb.
                fileSizeStrBuilder.append((fileSize.toFloat() / 1024).toString().toBigDecimal()
                    .setScale(1, RoundingMode.HALF_UP).toPlainString());
                fileSizeStrBuilder.append("kb | ");
            } else {
                // For example, 3145728 bytes gives 3.0M.
                fileSizeStrBuilder.append((fileSize.toFloat() / MEGABYTE_BYTES).toString()
                    .toBigDecimal().setScale(1, RoundingMode.HALF_UP).toPlainString());
                fileSizeStrBuilder.append("M | ");
            }
            // Drops the seconds from the creation time.
            fileSizeStrBuilder.append(DateUtil.convertDateFormat(createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            return fileSizeStrBuilder.toString()
        }

    /**
     * 文件是否可下载
     */
    val isDownloadEnable: Boolean
        get() = fileStatus == 3

    /**
     * 是否生成文件失败
     */
    val isMakefileFailed: Boolean
        get() = fileStatus == -1
}
