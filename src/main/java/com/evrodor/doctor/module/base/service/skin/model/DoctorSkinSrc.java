package com.evrodor.doctor.module.base.service.skin.model;

public class DoctorSkinSrc {

    /**
     * id : 2
     * skinName : 测试皮肤包2
     * fileMd5 : 23sdfsdfsvsvds23
     * startTime : 2017-07-24 10:00:00
     * endTime : 2017-07-31 12:00:00
     * skinType : 1
     */

    public int id;
    public String skinName = "";
    public String fileUrl = "";
    public String fileMd5 = "";
    public String startTime = "";
    public String endTime = "";

    /**
     * 皮肤类型：0已启用 1待启用 2启用中
     * 3当前有效临时皮肤
     * 4无效临时皮肤（干扰项）
     */
    public int skinType;
}
