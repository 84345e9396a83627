/*
 * Builds the DownloadApi from the factory's common service on every call and caches nothing.
 */
package download;

import com.evrodor.doctor.module.base.net.ServiceFactory;

/**
 * 下载服务
 */
public final class DownloadServices {

    public static DownloadApi getDownloadApi() {
        return ServiceFactory.getInstance().getCommonService().create(DownloadApi.class);
    }

}
