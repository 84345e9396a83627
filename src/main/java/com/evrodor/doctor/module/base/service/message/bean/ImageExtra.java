/*
 * Image message payload. parse turns null or empty JSON into a blank instance with both fields
 * null and otherwise returns what fromJsonOrNull yields; getJson serialises the object.
 */
package com.evrodor.doctor.module.base.service.message.bean;

import android.text.TextUtils;

import com.evrodor.common.util.GsonUtils;

public class ImageExtra extends MessageInfoExtra {
    public String filePath;
    public String imageUrl;

    public static ImageExtra parse(String json) {
        ImageExtra extra = new ImageExtra();
        if (!TextUtils.isEmpty(json)) {
            extra = GsonUtils.fromJsonOrNull(json, ImageExtra.class);
        }
        return extra;
    }

    @Override
    public String getJson() {
        return GsonUtils.toJson(this);
    }
}
