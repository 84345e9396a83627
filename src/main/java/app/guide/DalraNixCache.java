/*
 * Serves one process-wide config through INSTANCE. load and loadConfig share the config field:
 * they answer at once from it when allowed, or else fetch through DalraNixRepository and update it
 * before passing the outcome to the caller's callback.
 */
package app.guide;

import androidx.annotation.Nullable;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.growequity.model.DalraNixConfigInfo;

import app.dalranix.DalraNixRepository;

/**
 * Keeps the last growth-equity config in memory. load answers from it when present; loadConfig
 * with refresh true always asks the backend and replaces it on success.
 */
public final class DalraNixCache {

    private static final DalraNixCache INSTANCE = new DalraNixCache();

    private DalraNixConfigInfo config;

    private DalraNixCache() {
    }

    public static DalraNixCache getInstance() {
        return INSTANCE;
    }

    public void load(DataCallback<DalraNixConfigInfo> callback) {
        loadConfig(callback, false);
    }

    public void loadConfig(DataCallback<DalraNixConfigInfo> callback, boolean refresh) {
        // The field is read once into a local, so the null check and the reply see the same value.
        DalraNixConfigInfo cached = config;
        if (!refresh && cached != null) {
            callback.onSuccess(cached);
            return;
        }
        DalraNixRepository.getInstance().loadConfig(new DataCallback<DalraNixConfigInfo>() {
            @Override
            public void onSuccess(@Nullable DalraNixConfigInfo data) {
                // A successful reply with null data is still passed on as null but keeps the
                // previous config. An error also keeps it.
                if (data != null) {
                    config = data;
                }
                callback.onSuccess(data);
            }

            @Override
            public void onError(String code, String message) {
                callback.onError(code, message);
            }
        });
    }
}
