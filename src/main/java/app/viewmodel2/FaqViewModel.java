/*
 * Fetches FAQ categories, the FAQs of one category and the recently used FAQs from the shared FAQ
 * repository, each into its own live data. Every live data is created lazily by its getter. The
 * callbacks post through those getters, so a result that arrives before any observer has asked for
 * the live data still has an instance to land in.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.model.FaqCategoryInfo;
import com.evrodor.doctor.module.base.model.FaqInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.faq.FaqRepository;

import java.util.List;

public class FaqViewModel extends ViewModel {
    /**
     * Set once in the constructor from the repository singleton.
     */
    private FaqRepository faqRepository;

    private DMutableLiveData<List<FaqCategoryInfo>> faqCategoriesLiveData;

    private DMutableLiveData<List<FaqInfo>> faqListLiveData;

    private DMutableLiveData<List<FaqInfo>> hotFaqLiveData;

    public FaqViewModel() {
        faqRepository = FaqRepository.getInstance();
    }

    public void loadFaqCategories() {
        faqRepository.loadCategories(new DataCallback<List<FaqCategoryInfo>>() {
            @Override
            public void onError(String code, String msg) {
                getFaqCategoriesLiveData().postError(code, msg);
            }

            @Override
            public void onSuccess(List<FaqCategoryInfo> data) {
                getFaqCategoriesLiveData().postSuccess(data);
            }
        });
    }

    /**
     * The live data is created on the first call, and every later call returns that same instance.
     */
    public DMutableLiveData<List<FaqCategoryInfo>> getFaqCategoriesLiveData() {
        if (faqCategoriesLiveData == null) {
            faqCategoriesLiveData = new DMutableLiveData<>();
        }
        return faqCategoriesLiveData;
    }

    /**
     * Every call posts to the same list live data. If loads for two categories overlap, the
     * response that arrives last wins, whichever category it belongs to.
     */
    public void loadFaqs(long categoryId) {
        faqRepository.loadRepliesByCategory(categoryId, new DataCallback<List<FaqInfo>>() {
            @Override
            public void onError(String code, String msg) {
                getFaqListLiveData().postError(code, msg);
            }

            @Override
            public void onSuccess(List<FaqInfo> data) {
                getFaqListLiveData().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<FaqInfo>> getFaqListLiveData() {
        if (faqListLiveData == null) {
            faqListLiveData = new DMutableLiveData<>();
        }
        return faqListLiveData;
    }

    /**
     * Uses the repository's recently used call and posts to a live data separate from the category
     * list.
     */
    public void loadHotFaqs() {
        faqRepository.loadRecentlyUsed(new DataCallback<List<FaqInfo>>() {
            @Override
            public void onError(String code, String msg) {
                getHotFaqLiveData().postError(code, msg);
            }

            @Override
            public void onSuccess(List<FaqInfo> data) {
                getHotFaqLiveData().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<FaqInfo>> getHotFaqLiveData() {
        if (hotFaqLiveData == null) {
            hotFaqLiveData = new DMutableLiveData<>();
        }
        return hotFaqLiveData;
    }
}
