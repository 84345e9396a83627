package app.mine.model;

/**
 * One fixed entry of the mine menu: icon, title, the entry type that picks its destination
 * (see MineFixedItemsViewHolder) and whether it shows a red dot.
 */
public class FixedItemData {

    public final int iconRes;

    public final String title;

    public final int type;

    public boolean showRedTag;

    public FixedItemData(int iconRes, String title, int type, boolean showRedTag) {
        this.iconRes = iconRes;
        this.title = title;
        this.type = type;
        this.showRedTag = showRedTag;
    }
}
