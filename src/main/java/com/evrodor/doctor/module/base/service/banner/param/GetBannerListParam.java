/*
 * Request parameter naming a banner position, with an optional page code that stays null unless
 * the two-argument constructor sets it.
 */
package com.evrodor.doctor.module.base.service.banner.param;

public class GetBannerListParam {
    /**
     * The position codes are not contiguous: 2, 3, 6 and 8 have no constant here.
     */
    public static final int BANNER_POSITION_OUTPATIENT = 1;//门诊banner
    public static final int BANNER_POSITION_CYNELIN = 4;//接种banner
    public static final int BANNER_POSITION_CYNELIN_TOP_TEXT = 5;//工作日上面跑马灯
    public static final int BANNER_POSITION_GROW_EQUITY = 7;//成长权益banner
    public static final int BANNER_POSITION_SPLASH = 9;//闪屏页
    public static final int BANNER_POSITION_HOME_ACTIVITY = 10;//弹层活动
    public static final int BANNER_POSITION_MINE = 11;//我的页面
    public static final int PAGE_SUSPEND_AD = 12; // 悬浮广告
    public static final int BANNER_POSITION_BEAN_SQUARE = 13;  //金豆广场
    public static final int BANNER_POSITION_CHILD_ACTIVITY = 14;//儿童活动详情
    /**
     * 广告位置 ==> 根据pageCode进行区分
     */
    public int bannerPosition;
    /**
     * Boxed so that an absent page code stays null rather than 0; only the second constructor
     * assigns it.
     */
    public Integer pageCode;

    public GetBannerListParam(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    public GetBannerListParam(int bannerPosition, int pageCode) {
        this.bannerPosition = bannerPosition;
        this.pageCode = pageCode;
    }
}
