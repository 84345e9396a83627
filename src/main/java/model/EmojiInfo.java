package model;

/**
 * One emoji of the table: its icon, the bracketed code that stands for it in text, its name and
 * its place in the table.
 */
public class EmojiInfo {
    public final int iconRes;
    public final String code;
    public final String text;
    public final int index;

    public EmojiInfo(int iconRes, String code, String text, int index) {
        this.iconRes = iconRes;
        this.code = code;
        this.text = text;
        this.index = index;
    }
}
