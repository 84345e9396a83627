/*
 * Process-wide singleton that loads FAQ categories and replies through FaqApi. Categories are
 * cached in memory after the first load that returns data and are served from that cache
 * afterwards. Reply lists are fetched on every call and delivered through LocalCacheCallBack.
 */
package app.faq;

import com.evrodor.doctor.module.base.model.FaqCategoryInfo;
import com.evrodor.doctor.module.base.model.FaqInfo;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.faq.param.FaqListParam;

import java.util.List;

import app.session.LocalCacheCallBack;

public class FaqRepository {

    /**
     * Null until a load returns data; only assigned on success and never cleared, so it lasts as
     * long as the process.
     */
    private List<FaqCategoryInfo> categories;

    /**
     * Inner class for singleton
     */
    private static class SingletonHolder {

        /**
         * Built on first access of the holder class, which the JVM does once and thread-safely, so
         * getInstance needs no locking.
         */
        private static final FaqRepository INSTANCE = new FaqRepository();

        private static FaqRepository getInstance() {
           return INSTANCE;
        }
    }

    private FaqRepository() {
    }

    public static FaqRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    public void loadCategories(final DataCallback<List<FaqCategoryInfo>> callback) {

        // A cache hit calls back synchronously on the caller's thread, unlike the network path.
        if (categories != null) {
            callback.onSuccess(categories);
            return;
        }
        FaqServiceProvider.getFaqApi().listCategories().enqueue(new BaseCallBack<List<FaqCategoryInfo>>() {
            @Override
            public void onError(ResponseThrowable e) {
                if (callback != null) {
                    callback.onError(e.code, e.errorMsg);
                }
            }

            @Override
            public void onSuccess(Result<List<FaqCategoryInfo>> result) {
                // If the server returns null data the cache stays null and the next call fetches
                // again.
                categories = result.getData();
                if (callback != null) {
                    callback.onSuccess(result.getData());
                }
            }
        });
    }

    public void loadRepliesByCategory(long categoryId, DataCallback<List<FaqInfo>> callback) {
        FaqListParam param = new FaqListParam();
        // Only the category id is set on the request parameter.
        param.categoryId = categoryId;
        FaqServiceProvider.getFaqApi().listRepliesByCategory(param).enqueue(new LocalCacheCallBack<List<FaqInfo>>(callback) {});
    }

    public void loadRecentlyUsed(DataCallback<List<FaqInfo>> callback) {
        FaqServiceProvider.getFaqApi().listRecentlyUsed().enqueue(new LocalCacheCallBack<List<FaqInfo>>(callback) {});
    }
}
