/*
 * One tool category: its name and a list of tool groups, each with an icon, a name and description
 * text.
 */
package com.evrodor.doctor.module.base.service.growequity.model;

import java.util.List;

public class OutpatientToolsEntity {

    /**
     * 工具分类名称
     */
    public String categoryName;

    public List<GroupList> groupList;

    /**
     * Despite its name, GroupList is a single entry; the list itself is groupList.
     */
    public static class GroupList {

        /**
         * 图标地址
         */
        public String iconUrl;

        /**
         * 工具名称
         */
        public String groupName;

        /**
         * 工具描述文案
         */
        public String detailText;
    }

}
