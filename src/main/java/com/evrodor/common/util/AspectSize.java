/*
 * Holds a width and height, and when one side changes it rescales the other by the same factor,
 * truncating toward zero.
 */
package com.evrodor.common.util;

public class AspectSize {
    public int width;
    public int height;

    public AspectSize(int w, int h) {
        width = w;
        height = h;
    }

    public void setWidth(int width) {
        if (this.width != width) {
            // Going from 200x100 to width 300 gives scale 1.5, so the height becomes 150; 333x100
            // set to width 100 gives 30.03, stored as 30.
            float scale = 1.0f * width / this.width;
            this.height = (int) (this.height * scale);
            this.width = width;
        }
    }

    public void setHeight(int height) {
        if (this.height != height) {
            float scale = 1.0f * height / this.height;
            this.width = (int) (this.width * scale);
            this.height = height;
        }
    }
}
