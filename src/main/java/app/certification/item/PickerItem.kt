package app.certification.item

/**
 * 点击选择
 */
data class PickerItem(
    val onClick: (itemPosition: Int) -> Unit,
    val hintText: String = "请选择"
) : ItemType()
