/*
 * Describes one form row: its label, optional remark and tip text, how its current value is read
 * and formatted, the change callback, and which row kind it is.
 */
package app.certification.item

data class CertificationBaseInfoItem<T : Any>(
    /**
     * 名称
     */
    val name: String,
    /**
     * 备注文案
     */
    val remark: String? = null,
    /**
     * 值提供
     */
    val valueProvider: (() -> T?)? = null,
    /**
     * 值格式化
     */
    val valueFormatter: (T) -> String = { it.toString() },
    /**
     * 当值改变时回调
     */
    val onValueChanged: (T?, String?) -> Unit,
    /**
     * 气泡提示文本
     */
    val tipsText: String? = null,
    /**
     * 项的类型
     */
    val itemType: ItemType,
)
