/*
 * Holds one skin entry's colours and asset file names, and its getters normalise them on read.
 * Each colour getter returns the stored value only when it starts with '#', otherwise the
 * "#FFFFFFFF" fallback. Each file getter joins a non-empty name onto rootDir with the platform
 * separator, otherwise it returns "". rootDir has to be set before any file getter is used, or the
 * built path starts with "null".
 */
package com.evrodor.common.skin.model;

import android.text.TextUtils;

import java.io.File;

public class SkinItem {
    private final char symbol = '#';
    private final String transparent = "#FFFFFFFF";
    public String rootDir;
    public String backgroundColor;

    public String imageFile;
    public String selectedImageFile;
    public String animationFile;

    public String normalTextColor;
    public String selectedTextColor;

    public String getBackgroundColor() {
        // A colour counts only if its first character is '#': "FF0000", "" and null all yield
        // "#FFFFFFFF", while "#FF0000" is returned unchanged.
        if (TextUtils.isEmpty(backgroundColor) || backgroundColor.charAt(0) != symbol) {
            return transparent;
        } else {
            return backgroundColor;
        }
    }

    public String getImageFile() {
        if (!TextUtils.isEmpty(imageFile)) {
            // With rootDir "/skins/a" and imageFile "tab.png" this gives "/skins/a/tab.png"; no
            // check is made for a duplicate separator if rootDir already ends with one.
            return rootDir + File.separator + imageFile;
        } else {
            return "";
        }
    }

    public String getSelectedImageFile() {
        if (!TextUtils.isEmpty(selectedImageFile)) {
            return rootDir + File.separator + selectedImageFile;
        } else {
            return "";
        }
    }

    public String getAnimationFile() {
        if (!TextUtils.isEmpty(animationFile)) {
            return rootDir + File.separator + animationFile;
        } else {
            return "";
        }
    }

    public String getNormalTextColor() {
        if (TextUtils.isEmpty(normalTextColor) || normalTextColor.charAt(0) != symbol) {
            return transparent;
        } else {
            return normalTextColor;
        }
    }

    public String getSelectedTextColor() {
        if (TextUtils.isEmpty(selectedTextColor) || selectedTextColor.charAt(0) != symbol) {
            return transparent;
        } else {
            return selectedTextColor;
        }
    }

    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }
}
