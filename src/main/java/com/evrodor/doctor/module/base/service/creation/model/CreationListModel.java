/*
 * A paging result of CreationDetail items, each a creation with separate publish and share status
 * codes that boolean helpers test against fixed values. Both codes share one scale: 0 not done, 10
 * verifying, 20 rejected, 30 passed, 50 withdrawn, and 40 means off the shelf in either field. The
 * helpers only read the current fields, so they reflect whatever the response set.
 */
package com.evrodor.doctor.module.base.service.creation.model;

import com.evrodor.doctor.module.base.net.response.PagingListResult;

import java.util.List;

public class CreationListModel extends PagingListResult<CreationListModel.CreationDetail> {
    public static class CreationDetail {
        /**
         * Compare these with contentType: 30 is video, 40 is PPT, 10 is picture.
         */
        public static int Video = 30;
        public static int PPT = 40;
        public static int PICTURE = 10;

        public long id;
        /**
         * 内容名称
         */
        public String contentTitle;
        /**
         * 内容描述
         */
        public String description;
        /**
         * 资源URL
         */
        public String resourcePath;
        /**
         * 内容类型 30：视频，40：ppt，10：图片，
         */
        public int contentType;
        /**
         * 备课选中次数
         */
        public int chosenNum;
        /**
         * 发布状态
         */
        public int publishStatus;

        /**
         * 是否未发布
         */
        public boolean isNotPublish() {
            // An int field left unset is 0, so a missing publishStatus also reads as not
            // published.
            return publishStatus == 0;
        }

        /**
         * 是否发布待审核
         */
        public boolean isPublishVerifying() {
            return publishStatus == 10;
        }

        /**
         * 是否发布已撤回
         */
        public boolean isPublishCancel() {
            return publishStatus == 50;
        }

        /**
         * 是否发布已审核通过
         */
        public boolean isPublishPass() {
            return publishStatus == 30;
        }

        /**
         * 是否发布已审核拒绝
         */
        public boolean isPublishReject() {
            return publishStatus == 20;
        }

        /**
         * 是否发布已下架
         */
        public boolean isOffTheShelf() {
            // True when either status is 40, so a withdrawn share (shareStatus 50) with
            // publishStatus 40 still counts as off the shelf.
            return shareStatus == 40 || publishStatus == 40;
        }

        /**
         * 分享状态
         */
        public int shareStatus;

        /**
         * 是否未分享
         */
        public boolean isNotShare() {
            // Each share helper tests one exact value, so a code outside the listed ones, such as
            // 60, makes all of them false.
            return shareStatus == 0;
        }

        /**
         * 是否分享待审核
         */
        public boolean isShareVerifying() {
            return shareStatus == 10;
        }

        /**
         * 是否分享已撤回
         */
        public boolean isShareCancel() {
            return shareStatus == 50;
        }

        /**
         * 是否分享已审核通过
         */
        public boolean isSharePass() {
            return shareStatus == 30;
        }

        /**
         * 是否分享已审核拒绝
         */
        public boolean isShareReject() {
            return shareStatus == 20;
        }
        /**
         * 发布失败原因
         */
        public String publishRefuseReason;

        /**
         * 分享失败原因
         */
        public String shareRefuseReason;
        /**
         * 标签列表
         */
        public List<Long> labelList;
        /**
         * 创建时间
         */
        public String createTime;
    }

}
