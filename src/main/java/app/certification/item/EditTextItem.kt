/*
 * Configures an editable row: maxLength feeds a length filter, inputType picks one of the
 * constants below to set the keyboard and accepted pattern, and hintText fills an empty field.
 */
package app.certification.item

/**
 * 可编辑的文本输入
 */
data class EditTextItem(
    /**
     * 限制字符的长度
     */
    val maxLength: Int,
    /**
     * 输入的类型
     */
    val inputType: Int = INPUT_TYPE_ANY,
    /**
     * 提示文案
     */
    val hintText: String = "请输入",
) : ItemType() {
    companion object {

        /**
         * 中文
         */
        const val INPUT_TYPE_CHINESE = 1

        /**
         * 电话
         */
        const val INPUT_TYPE_PHONE = 2

        /**
         * 机构代码之类
         */
        const val INPUT_TYPE_CODE = 3

        /**
         * 限制为任意字符
         */
        const val INPUT_TYPE_ANY = 4
    }
}
