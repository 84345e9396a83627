/*
 * Holds a growth-value summary and the items whose scores wait to be collected. The numeric status
 * field drives every helper below, which turn it into booleans and into the bottom button's text
 * resource.
 */
package com.evrodor.doctor.module.base.service.cynelin.model;

import com.google.gson.annotations.SerializedName;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import java.io.Serializable;
import java.util.List;

/**
 * 成长值指标
 */
public class UserAbilityValueModel implements Serializable {

    /**
     * 0-有任务，1-未参加接种门诊，2 没有门诊处于待分配状态
     */
    public int status;

    /**
     * 等级
     */
    public int gradeLevel;

    /**
     * 成长值
     */
    public float score;

    /**
     * 是否自动采集
     */
    public boolean autoCollectFlag;

    /**
     * 批次号, 成长值数据提交使用
     */
    public String collectBatchUuid;

    /**
     * 跳转链接
     */
    public String distributeUrl;

    /**
     * Gson fills this list from the JSON key powerItem, so renaming the Java field does not change
     * the name on the wire.
     */
    @SerializedName("powerItem")
    public List<ScoreItem> toBeCollectedList;

    public static class ScoreItem implements Serializable {

        /**
         * 条目名称
         */
        public String itemName;

        /**
         * 条目Code
         */
        public String itemCode;

        /**
         * 条目信息是否完善 0-未完善 1-完善 2-完善且信息发生变化（仅队列1的条目才有意义）
         */
        public int itemState;

        /**
         * 条目可采集值
         */
        public float score;

        /**
         * 条目url
         */
        public String itemUrl;

        /**
         * 条目类型 1、接种率及时率 2、免疫专项 3、儿科管理 4、门诊管理 3从2中剥离而来
         */
        public int itemType;

        /**
         * Auto-collectable only when the item is complete (state 1) and has a positive score. For
         * example, state 1 with score 0 gives false, and state 2 gives false at any score.
         */
        public boolean canAutoCollect() {
            return itemState == 1 && score > 0;
        }
    }

    public String getScoreCollectBottomText() {
        // Status 0 shows the start-collecting text; any other status, including unknown values,
        // shows the view-equity text.
        return DoctorApp.getInstance3().getString(status == 0 ? R.string.start_collected: R.string.view_growth_equity);
    }

    /**
     * Any status other than 1 counts as joined, including 2 (unassigned). This is the exact
     * negation of isNotJoinedClinic.
     */
    public boolean isJoinedClinic() {
        return status != 1;
    }
    public boolean isUnassigned() {
        return status == 2;
    }
    public boolean isNotJoinedClinic() {
        return status == 1;
    }
    public boolean someScoreToBeCollected() {
        return status == 0;
    }
}
