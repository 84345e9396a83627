/*
 * Typed model of a template message: a title, resources whose payload class depends on the
 * resource type, and operation-area entries that share one button payload class. parse reads the
 * wire bean and hands it to TemplateMessageConverter.convert. getJson serialises this model as it
 * is rather than through convertToJSONBean.
 */
package com.evrodor.doctor.module.base.service.message.bean;

import android.text.TextUtils;

import com.evrodor.common.util.GsonUtils;
import com.evrodor.doctor.module.base.service.message.TemplateMessageConverter;

import java.util.List;

public class TemplateExtra extends MessageInfoExtra {
    public String title;


    public List<Resource> resource;


    public List<OperationArea> operationArea;


    public static class Resource {
        public String type;

        public ResourceExtra extra;

        /**
         * Empty base class: an unknown or null resource type, or a parse failure, leaves an
         * instance of this class in Resource.extra.
         */
        public static class ResourceExtra {
        }

        public static class TextResourceExtra extends ResourceExtra {
            public String text;
        }

        public static class ImageResourceExtra extends ResourceExtra {
            public String imageUrl;
        }

        public static class LinkResourceExtra extends ResourceExtra {
            public String linkCover;
            public String linkTitle;
            public String linkUrl;
        }

        public static class VideoResourceExtra extends ResourceExtra {
            public String videoImg;
            public String videoUrl;
        }

        public static class MapResourceExtra extends ResourceExtra {
            public String key;
            public String value;
        }
    }

    public static class OperationArea {
        public String type;

        public OperationAreaExtra extra;

        public static class OperationAreaExtra {
            public String buttonName;
            // 按钮图标
            public String buttonIcon;
            // 跳转URL
            public String buttonUrl;
            // 按钮种类
            public int buttonKind;
        }
    }

    public static TemplateExtra parse(String json) {
        // A failure is caught and leaves this blank instance with null lists. This includes a null
        // bean reaching convert.
        TemplateExtra extra = new TemplateExtra();
        if (!TextUtils.isEmpty(json)) {
            try {
                extra = TemplateMessageConverter.convert(GsonUtils.fromJsonOrNull(json, TemplateMessageJSONBean.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return extra;
    }

    @Override
    public String getJson() {
        return GsonUtils.toJson(this);
    }
}
