/*
 * Request body for adding a work: title, type code, description, resource path and a list of label
 * ids.
 */
package com.evrodor.doctor.module.base.service.creation.param;

import java.util.List;

public class AddCreationParam {
    //    作品标题
    public String contentTitle;
    //    作品类型
    public int contentType;
    //    作品简述
    public String description;
    //    资源服务的地址
    public String resourcePath;
    //    作品标签
    public List<Long> labelList;
}
