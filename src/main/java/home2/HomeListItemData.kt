package home2

/**
 * moduleIndex defaults to moduleType, so items without an index sort by type.
 */
data class HomeListItemData @JvmOverloads constructor(
        var moduleType: Int,
        var moduleIndex: Int = moduleType,
        var data: Any? = null)
    : Comparator<HomeListItemData> {


    override fun compare(o1: HomeListItemData, o2: HomeListItemData): Int {
        // Zero only when type and index both match; equal indexes are ordered by type.
        return if (o1.moduleType == o2.moduleType && o1.moduleIndex == o2.moduleIndex) {
            0
        } else if (o1.moduleIndex < o2.moduleIndex || (o1.moduleIndex == o2.moduleIndex && o1.moduleType < o2.moduleType)) {
            -1
        } else {
            1
        }
    }
}
