/*
 * Paging result of the user's own creations, with a ShareScope enum and a CreationDetail record
 * whose helpers derive display states from four status codes. Content audit status drives the
 * publish-audit helpers, share audit status and share status together drive the share helpers, and
 * publishStatus alone drives the success and off-shelf checks. getCreateTimeFormat builds a
 * localized creation-time label once and caches it.
 */
package com.evrodor.doctor.module.base.service.creation.model;

import com.evrodor.common.util.DateUtil;
import com.evrodor.common.util.ResUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.base.net.response.PagingListResult;

import androidx.annotation.StringRes;

public class MyCreationListModel extends PagingListResult<MyCreationListModel.CreationDetail> {
    /**
     * 分享范围
     * 全国
     * 省
     * 市
     * 县
     */
    public enum ShareScope {
        /**
         * 全国
         */
        NATIONWIDE(R.string.all_country, 1),
        /**
         * 省
         */
        PROVINCE(R.string.all_province, 2),
        /**
         * 市
         */
        CITY(R.string.all_city, 3),
        /**
         * 县
         */
        COUNTRY(R.string.all_county, 4),
        /**
         * 无
         */
        NONE(R.string.share_none, 5);
        /**
         * 分享名字
         */
        private final String scopeName;
        /**
         * 分享范围
         */
        private final int scope;

        /**
         * The display name is looked up through ResUtils once, in the constructor, when the enum
         * is first used; the stored string does not follow later resource changes.
         */
        ShareScope(@StringRes int name, int scope) {
            this.scopeName = ResUtils.getString(name);
            this.scope = scope;
        }

        public int getScope() {
            return scope;
        }

        public String getScopeName() {
            return scopeName;
        }
    }

    public static class CreationDetail {
        /**
         * Codes to compare with contentType: 30 for video, 40 for PPT.
         */
        public static int Video = 30;
        public static int PPT = 40;
        /**
         * id
         */
        public long id;
        /**
         * 标题
         */
        public String title;

        /**
         * 内容类型
         */
        public int contentType;

        /**
         * - 内容审核状态  1：待审核  2：审核中，3：审核拒绝，4：审核通过，
         */
        public int contentAuditStatus;

        /**
         * - 发布状态
         */
        public int publishStatus;

        /**
         * - 分享审核状态  1：待审核  2：审核中，3：审核拒绝，4：审核通过
         */
        public int shareAuditStatus;

        /**
         * - 分享状态
         */
        public int shareStatus;

        /**
         * - 分享范围：1=全国，2=省份，3=城市，4=区县
         */
        public int shareScope;

        /**
         * - 分享区域名称
         */
        public String shareRegionName;
        /**
         * - 内容审核拒绝原因
         */
        public String auditRefuseReason;
        /**
         * - 选中次数
         */
        public int chooseNum;
        /**
         * - 创建时间
         */
        public String createTime;

        public String previewUrl;
        /**
         * - 资源url
         */
        public String resourcePath;

        /**
         * Not published means content audit status 1, not a publish status; publishStatus is read
         * only by isPublishSuccess and isOffTheShelf.
         */
        public boolean isNotPublish() {
            return contentAuditStatus == 1;
        }

        /**
         * Under sharing means shareStatus 10; isSharePass tests the same value directly.
         */
        public boolean isUnderSharing() {
            return shareStatus == 10;
        }

        /**
         * publishStatus 10 means success here and 40 means off the shelf; any other value makes
         * both false.
         */
        public boolean isPublishSuccess() {
            return publishStatus == 10;
        }

        public boolean isNotShare() {
            // Groups as (audit 1 and not under sharing) or (share passed and shareStatus 20).
            // Audit 1 with shareStatus 0 gives true; audit 1 with shareStatus 10 gives false here
            // but true in isSharePass; audit 4 with shareStatus 20 gives true.
            return shareAuditStatus == 1 && !isUnderSharing() || isSharePass() && shareStatus == 20;
        }

        public boolean isPublishVerifying() {
            return contentAuditStatus == 2;
        }

        public boolean isPublishPass() {
            return contentAuditStatus == 4;
        }

        public boolean isPublishReject() {
            return contentAuditStatus == 3;
        }

        public boolean isShareVerifying() {
            return shareAuditStatus == 2;
        }

        public boolean isSharePass() {
            // Passed means either audit 4, or audit 1 while shareStatus is 10, so a share under
            // way whose audit is still pending reads as passed.
            return shareAuditStatus == 4 || shareAuditStatus == 1 && shareStatus == 10;
        }

        public boolean isShareReject() {
            return shareAuditStatus == 3;
        }

        public boolean isOffTheShelf() {
            return publishStatus == 40;
        }

        /**
         * Cache for the formatted time; null means it has not been built yet.
         */
        private String createTimeFormat = null;

        public String getCreateTimeFormat() {
            if (createTimeFormat == null) {
                // Converts createTime from the full date-time pattern to a year.month.day form,
                // then wraps it in the create_time resource string; the cached result stays even
                // if createTime changes later.
                createTimeFormat = DateUtil.convertDateFormat(createTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
                createTimeFormat = ResUtils.getFormattedString(R.string.create_time, createTimeFormat);
            }
            return createTimeFormat;
        }
    }
}
