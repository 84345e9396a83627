/*
 * Rich message payload with a title, body, two praise flags and a list of resources. parse returns
 * a blank instance, with a null resource list, for null or empty JSON. getJson serialises the
 * whole object, nested resources included.
 */
package com.evrodor.doctor.module.base.service.message.bean;

import android.text.TextUtils;

import com.evrodor.common.util.GsonUtils;

import java.util.List;

public class RichExtra extends MessageInfoExtra {

    public String title;

    public String msgContent;

    public boolean praiseBtn;

    public boolean praise;

    public List<Resource> resource;

    public static class Resource {
        public String title;

        public int resourceType;

        public String url;

        public String resourceUrl;
    }

    public static RichExtra parse(String json) {
        RichExtra extra = new RichExtra();
        if (!TextUtils.isEmpty(json)) {
            extra = GsonUtils.fromJsonOrNull(json, RichExtra.class);
        }
        return extra;
    }


    @Override
    public String getJson() {
        return GsonUtils.toJson(this);
    }
}
