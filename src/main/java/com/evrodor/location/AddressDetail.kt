/*
 * Holds one address record. The Long flags delete and hot become isDeleted and isHot, which are
 * true only when the flag equals exactly 1.
 */
package com.evrodor.location

data class AddressDetail(
    val id: Long,
    val parentId: Long? = null,
    val level: Long,
    val name: String,
    val fullName: String,
    val abbreviation: String? = null,
    val spelling: String? = null,
    val shortSpelling: String? = null,
    val hot: Long,
    val delete: Long,
    val sort: Long,
    val modifyTime: String
) {
    val isDeleted: Boolean = delete == 1L
    val isHot: Boolean = hot == 1L
}
