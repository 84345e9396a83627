// Stand-in for the ShapeView library (com.hjq.shape): reads the view's app:shape_* layout attributes.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The app:shape_* attributes of one view, looked up by name so that the stand-in needs no resources of
 * its own: the app declares the attributes (res/values/attrs.xml) and this resolves their values
 * (references, dimensions, theme attributes) through obtainStyledAttributes.
 */
final class ShapeAttrs {

    private final Map<String, Integer> index = new HashMap<>();
    private final TypedArray array;

    ShapeAttrs(Context context, AttributeSet attrs) {
        if (attrs == null) {
            array = null;
            return;
        }
        Map<String, Integer> ids = new HashMap<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (name == null) {
                continue;
            }
            int colon = name.indexOf(':');
            if (colon >= 0) {
                name = name.substring(colon + 1);
            }
            int id = attrs.getAttributeNameResource(i);
            if (name.startsWith("shape_") && id != 0) {
                ids.put(name, id);
            }
        }
        if (ids.isEmpty()) {
            array = null;
            return;
        }
        int[] sorted = new int[ids.size()];
        int n = 0;
        for (int id : ids.values()) {
            sorted[n++] = id;
        }
        Arrays.sort(sorted);
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            index.put(e.getKey(), Arrays.binarySearch(sorted, e.getValue()));
        }
        array = context.obtainStyledAttributes(attrs, sorted);
    }

    boolean has(String name) {
        Integer i = index.get(name);
        return i != null && array.hasValue(i);
    }

    int getColor(String name, int def) {
        return has(name) ? array.getColor(index.get(name), def) : def;
    }

    int getInt(String name, int def) {
        return has(name) ? array.getInt(index.get(name), def) : def;
    }

    float getDimension(String name, float def) {
        return has(name) ? array.getDimension(index.get(name), def) : def;
    }

    void recycle() {
        if (array != null) {
            array.recycle();
        }
    }
}
