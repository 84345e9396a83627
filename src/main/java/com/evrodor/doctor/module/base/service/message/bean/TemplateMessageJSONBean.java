/*
 * Wire form of a template message, where each resource and operation entry keeps its type beside a
 * payload that is itself a JSON string, parsed later by TemplateMessageConverter.
 */
package com.evrodor.doctor.module.base.service.message.bean;

import java.util.List;

/**
 * 模板消息JSONBean
 */

public class TemplateMessageJSONBean {
    public String title;


    public List<ResourceJSONBean> resource;


    public List<OperationAreaJSONBean> operationArea;


    public static class ResourceJSONBean {
        // 资源类型
        public String type;

        // 资源对象
        public String extra;
    }

    public static class OperationAreaJSONBean {
        // 操作种类
        public String type;

        // 操作对象
        public String extra;
    }
}
