package model;

import java.util.ArrayList;
import java.util.List;

/**
 * One laid-out line: its items with their widths, the width used so far and the line height (the
 * tallest item, at least the text height).
 */
public class TextLine {
    public final List<Object> items = new ArrayList<>();
    public final List<Float> widths = new ArrayList<>();
    public float width;
    public float height;

    public TextLine(float maxWidth, float textHeight) {
        this.height = textHeight;
    }

    public void addObject(Object item, float itemWidth, float itemHeight) {
        items.add(item);
        widths.add(itemWidth);
        width += itemWidth;
        if (itemHeight > height) {
            height = itemHeight;
        }
    }
}
