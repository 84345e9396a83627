/*
 * Sits between a Result-based network callback and a DataCallback. onSuccess writes the data as
 * JSON into the LOCAL_CACHE preferences before forwarding it, and onError reads that JSON back so
 * a failed request can still deliver the last stored value. UserSession.logout clears the same
 * preference file.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evrodor.common.CommonApp;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把 Result 信封交给 DataCallback：成功时回调数据，失败时回调错误码与信息。
 * 带缓存键时，成功的数据以 JSON 存入本地；请求失败而本地有缓存时，回调缓存的数据。
 * 缓存的数据类型取自匿名子类声明的类型参数（new LocalCacheCallBack&lt;X&gt;(cb, key) {}）。
 */
public class LocalCacheCallBack<T> extends BaseCallBack<T> {

    private static final String PREFS_NAME = "LOCAL_CACHE";

    private final DataCallback<T> dataCallback;
    private final String cacheKey;

    public LocalCacheCallBack(DataCallback<T> dataCallback) {
        this(dataCallback, null);
    }

    public LocalCacheCallBack(DataCallback<T> dataCallback, String cacheKey) {
        this.dataCallback = dataCallback;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess(Result<T> result) {
        // A null key turns caching off: nothing is written here, and readCache returns null at
        // once.
        if (cacheKey != null) {
            // apply writes asynchronously; null data is serialized by Gson as the text null, which
            // readCache parses back to null, so an error then goes to onError.
            prefs().edit().putString(cacheKey, new Gson().toJson(result.getData())).apply();
        }
        if (dataCallback != null) {
            dataCallback.onSuccess(result.getData());
        }
    }

    @Override
    public void onError(ResponseThrowable responseThrowable) {
        if (dataCallback == null) {
            return;
        }
        // A cached value replaces the error entirely, and the DataCallback gets no sign that the
        // data came from the cache.
        T cached = readCache();
        if (cached != null) {
            dataCallback.onSuccess(cached);
        } else {
            dataCallback.onError(responseThrowable.code, responseThrowable.errorMsg);
        }
    }

    private T readCache() {
        if (cacheKey == null) {
            return null;
        }
        String json = prefs().getString(cacheKey, null);
        // For an anonymous subclass such as new LocalCacheCallBack<User>(cb, key) {}, the first
        // actual type argument of the generic superclass is User, which tells Gson what to build.
        Type superclass = getClass().getGenericSuperclass();
        if (TextUtils.isEmpty(json) || !(superclass instanceof ParameterizedType)) {
            return null;
        }
        Type type = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        try {
            // Malformed or mismatched JSON yields null, so onError reports the original network
            // error.
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs() {
        return CommonApp.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
