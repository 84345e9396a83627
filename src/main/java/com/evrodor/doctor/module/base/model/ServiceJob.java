/*
 * Maps a service category and its items from JSON, mapping the server keys itemGroupName and
 * itemList onto category and group fields.
 */
package com.evrodor.doctor.module.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceJob {
    public String categoryCode;
    @SerializedName("itemGroupName")
    public String categoryName;
    public String iconUrl;
    @SerializedName("itemList")
    public List<Group> groupList;

    public static class Group {
        public String categoryCode;
        @SerializedName("itemCode")
        public String groupCode;
        @SerializedName("itemName")
        public String groupName;
        /**
         * Filled from the JSON key score.
         */
        @SerializedName("score")
        public float beanNum;
        public int itemType;
        public String buttonName;
        public String buttonUrl;
        /**
         * Has no SerializedName, so it stays null unless the JSON carries collectState or code
         * sets it.
         */
        public CollectGrowthValueResult.STATE collectState;
    }
}
