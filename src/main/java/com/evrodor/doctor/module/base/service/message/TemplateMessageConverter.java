/*
 * Maps template messages between two forms. In the wire form each resource and operation entry
 * carries its payload as a JSON string. In the model form that payload is a typed object. convert
 * parses each payload string, and the resource's type picks the class. convertToJSONBean
 * serialises each payload back to a string. A null list on one side stays null on the other, and
 * entry order is kept.
 */
package com.evrodor.doctor.module.base.service.message;

import com.evrodor.common.util.GsonUtils;
import com.evrodor.doctor.module.base.service.message.bean.TemplateExtra;
import com.evrodor.doctor.module.base.service.message.bean.TemplateMessageJSONBean;

import java.util.ArrayList;

public class TemplateMessageConverter {

    /**
     * JSON转模型对象
     */
    public static TemplateExtra convert(TemplateMessageJSONBean jsonBean) {
        TemplateExtra extra = new TemplateExtra();
        extra.title = jsonBean.title;
        if (jsonBean.resource != null) {
            extra.resource = new ArrayList<>();
            for (int i = 0; i < jsonBean.resource.size(); i++) {
                TemplateMessageJSONBean.ResourceJSONBean jsonBeanResource = jsonBean.resource.get(i);
                TemplateExtra.Resource resource = new TemplateExtra.Resource();
                resource.type = jsonBeanResource.type;
                // The type is copied first because it selects the payload class; an unknown type
                // leaves an empty base ResourceExtra.
                resource.extra = getResourceExtra(resource.type, jsonBeanResource.extra);
                extra.resource.add(resource);
            }
        }
        if (jsonBean.operationArea != null) {
            extra.operationArea = new ArrayList<>();
            for (int i = 0; i < jsonBean.operationArea.size(); i++) {
                TemplateMessageJSONBean.OperationAreaJSONBean jsonBeanOperationArea = jsonBean.operationArea.get(i);
                TemplateExtra.OperationArea operationArea = new TemplateExtra.OperationArea();
                operationArea.type = jsonBeanOperationArea.type;
                // All operation payloads share one class, so the type is stored but does not
                // change how the payload is parsed.
                operationArea.extra = getOperationAreaExtra(operationArea.type, jsonBeanOperationArea.extra);
                extra.operationArea.add(operationArea);
            }
        }
        // The lists in the result are null wherever the input's lists were null, not empty.
        return extra;
    }

    /**
     * 模型对象转JSON
     */
    public static TemplateMessageJSONBean convertToJSONBean(TemplateExtra templateExtra) {
        // Here jsonBeanResource and jsonBeanOperationArea hold the model entries being read, while
        // resource and operationArea are the wire entries being built.
        TemplateMessageJSONBean extra = new TemplateMessageJSONBean();
        extra.title = templateExtra.title;
        if (templateExtra.resource != null) {
            extra.resource = new ArrayList<>();
            for (int i = 0; i < templateExtra.resource.size(); i++) {
                TemplateMessageJSONBean.ResourceJSONBean resource = new TemplateMessageJSONBean.ResourceJSONBean();
                TemplateExtra.Resource jsonBeanResource = templateExtra.resource.get(i);
                resource.type = jsonBeanResource.type;
                // The typed payload becomes the JSON string that the wire form stores in its extra
                // field.
                resource.extra = GsonUtils.toJson(jsonBeanResource.extra);
                extra.resource.add(resource);
            }
        }
        if (templateExtra.operationArea != null) {
            extra.operationArea = new ArrayList<>();
            for (int i = 0; i < templateExtra.operationArea.size(); i++) {
                TemplateMessageJSONBean.OperationAreaJSONBean operationArea = new TemplateMessageJSONBean.OperationAreaJSONBean();
                TemplateExtra.OperationArea jsonBeanOperationArea = templateExtra.operationArea.get(i);
                operationArea.type = jsonBeanOperationArea.type;
                operationArea.extra = GsonUtils.toJson(jsonBeanOperationArea.extra);
                extra.operationArea.add(operationArea);
            }
        }
        return extra;
    }

    /**
     * The blank instance is both the class token and the fallback: if fromJsonOrNull throws, it is
     * returned; otherwise whatever fromJsonOrNull returns replaces it.
     */
    private static TemplateExtra.OperationArea.OperationAreaExtra getOperationAreaExtra(String type, String json) {
        TemplateExtra.OperationArea.OperationAreaExtra operationAreaExtra = new TemplateExtra.OperationArea.OperationAreaExtra();
        try {
            operationAreaExtra = GsonUtils.fromJsonOrNull(json, operationAreaExtra.getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return operationAreaExtra;
    }

    private static TemplateExtra.Resource.ResourceExtra getResourceExtra(String resourceType, String json) {
        TemplateExtra.Resource.ResourceExtra resourceExtra = new TemplateExtra.Resource.ResourceExtra();
        try {
            // A null resourceType makes the string switch throw inside the try, so it, like any
            // type outside the five cases, yields the empty base ResourceExtra.
            switch (resourceType) {
                case "text":
                    resourceExtra = GsonUtils.fromJsonOrNull(json, TemplateExtra.Resource.TextResourceExtra.class);
                    break;
                case "image":
                    resourceExtra = GsonUtils.fromJsonOrNull(json, TemplateExtra.Resource.ImageResourceExtra.class);
                    break;
                case "link":
                    resourceExtra = GsonUtils.fromJsonOrNull(json, TemplateExtra.Resource.LinkResourceExtra.class);
                    break;
                case "video":
                    resourceExtra = GsonUtils.fromJsonOrNull(json, TemplateExtra.Resource.VideoResourceExtra.class);
                    break;
                case "map":
                    resourceExtra = GsonUtils.fromJsonOrNull(json, TemplateExtra.Resource.MapResourceExtra.class);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceExtra;
    }
}
