/*
 * Link message payload with title, cover and URL. parse gives a blank instance for null or empty
 * JSON and otherwise returns what fromJsonOrNull yields; getJson serialises it back.
 */
package com.evrodor.doctor.module.base.service.message.bean;

import android.text.TextUtils;

import com.evrodor.common.util.GsonUtils;

public class LinkExtra extends MessageInfoExtra {
    public String linkTitle;

    public String linkCover;

    public String linkUrl;

    public static LinkExtra parse(String json) {
        LinkExtra extra = new LinkExtra();
        if (!TextUtils.isEmpty(json)) {
            extra = GsonUtils.fromJsonOrNull(json, LinkExtra.class);
        }
        return extra;
    }

    @Override
    public String getJson() {
        return GsonUtils.toJson(this);
    }
}
