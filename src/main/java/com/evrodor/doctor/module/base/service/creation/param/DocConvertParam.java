package com.evrodor.doctor.module.base.service.creation.param;

/**
 * @describe 发起文件转换任务param
 */
public class DocConvertParam {

    /**
     * 文件后辍名
     * .ppt / .pptx / .pdf / doc / docx
     */
    public String fileType;

    /**
     * 对象储存中文件的key
     */
    public String fileUrl;

}
