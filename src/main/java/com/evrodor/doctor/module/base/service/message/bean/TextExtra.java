/*
 * Plain text message payload. parse yields a blank instance for null or empty JSON and otherwise
 * returns what fromJsonOrNull yields; getJson serialises it back.
 */
package com.evrodor.doctor.module.base.service.message.bean;

import android.text.TextUtils;

import com.evrodor.common.util.GsonUtils;

public class TextExtra extends MessageInfoExtra {
    public String text;

    public static TextExtra parse(String json) {
        TextExtra extra = new TextExtra();
        if (!TextUtils.isEmpty(json)) {
            extra = GsonUtils.fromJsonOrNull(json, TextExtra.class);
        }
        return extra;
    }

    @Override
    public String getJson() {
        return GsonUtils.toJson(this);
    }
}
