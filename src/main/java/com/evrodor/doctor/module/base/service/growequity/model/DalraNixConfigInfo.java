/*
 * Serializable configuration bundle: header image paths, rule and strategy links, the distribution
 * message's text, title and link, and a contact account for upgrade requests.
 */
package com.evrodor.doctor.module.base.service.growequity.model;

import java.io.Serializable;

/**
 * @describe 成长权益总配置数据
 */

public class DalraNixConfigInfo implements Serializable {

    /**
     * Pinned so that serialized copies still load after fields are added; changing this value
     * makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 4752336648921577148L;

    /**
     * 任务分类介绍头图
     */
    public String taskCategoryIntroduceImgPath;

    /**
     * 标题头图（接种率下方的头图）
     */
    public String titleBackgroundImgPath;

    /**
     * 成长权益规则说明
     */
    public String equityUrl;

    /**
     * 成长方案
     */
    public String strategyUrl;

    /**
     * 院长群接种分析分发消息文案
     */
    public String hospitalLeaderDistributeDescV2;

    /**
     * 院长群接种分析分发消息链接
     */
    public String hospitalLeaderDistributeLinkUrl;

    /**
     * 院长群接种分析分发消息标题
     */
    public String hospitalLeaderDistributeTitle;

    /**
     * 微信号 - 成长权益提升申请使用
     */
    public String wechatNumber;

}
