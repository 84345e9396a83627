/*
 * Callbacks from category rows, each keyed by adapter position.
 */
package app.creation

interface CategoryItemListener {
    fun onDelete(position: Int)
    fun onRename(position: Int, name: CharSequence)
    fun onCheckedChanged(position: Int, checked: Boolean)
}
