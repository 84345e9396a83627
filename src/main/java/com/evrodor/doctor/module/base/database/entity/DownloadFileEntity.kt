package com.evrodor.doctor.module.base.database.entity

import androidx.room.Entity

/**
 * @des 附件存储表
 *
 */

@Entity(tableName = "download_files",primaryKeys = ["id", "md5"])
data class DownloadFileEntity (
    val id : Long,
    val fileName: String,  /** 文件名字+后缀名 */
    val md5: String,
    val localPath: String /** 在 SDCard 文件路径 */
) {}
