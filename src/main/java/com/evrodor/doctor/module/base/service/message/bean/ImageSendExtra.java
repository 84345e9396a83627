/*
 * Payload for sending an image, holding only its URL and serialising itself to JSON through
 * GsonUtils.
 */
package com.evrodor.doctor.module.base.service.message.bean;

import com.evrodor.common.util.GsonUtils;

public class ImageSendExtra extends MessageInfoExtra {

    public String imageUrl;

    @Override
    public String getJson() {
        return GsonUtils.toJson(this);
    }
}
