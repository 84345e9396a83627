/*
 * Creates a FaqApi on every call from whichever common service ServiceFactory returns at that
 * moment.
 */
package app.faq;

import com.evrodor.doctor.module.base.net.ServiceFactory;

/**
 * FAQ服务提供类
 */
public final class FaqServiceProvider {

    /**
     * 获取FAQApi
     */
    public static FaqApi getFaqApi() {
        return ServiceFactory.getInstance().getCommonService().create(FaqApi.class);
    }
}
