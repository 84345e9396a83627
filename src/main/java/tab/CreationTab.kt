package tab

/**
 * One tab of the creation home: its title and its kind (0: the parent-class tab, 1: my science works).
 */
data class CreationTab(val title: String, val type: Int)
