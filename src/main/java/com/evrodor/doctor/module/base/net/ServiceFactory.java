package com.evrodor.doctor.module.base.net;

import com.google.gson.Gson;
import com.evrodor.doctor.module.base.net.interceptor.EvalutionInterceptor;
import com.evrodor.doctor.module.base.net.interceptor.ParameterInterceptorUtil;
import com.evrodor.doctor.module.base.net.interceptor.TokenInterceptor;

import app.config.BuildFlags;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.prefs.PrefixedPrefs;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    private static String COMMON_SERVICE_URL = "https://d.service.example/";

    /**
     * One Service per base URL, so each URL keeps a single OkHttp client and its interface
     * proxies.
     */
    private static final Map<String, Service> map = new HashMap<>();

    private static final String KEY_BASE_URL = "base_url";

    private static final String KEY_HEADER_LANE = "KEY_HEADER_LANE";

    public static PrefixedPrefs apiSp = new PrefixedPrefs("SERVICE");

    public static String HEADER_LANE = "";

    public static ServiceFactory getInstance() {
        return ServiceFactory.SingletonHolder.INSTANCE;
    }

    /**
     * enablePinning only has an effect when a URL is first seen. Later calls return the cached
     * Service whatever flag is passed.
     */
    private Service getService(String url, boolean enablePinning) {
        Service service = map.get(url);
        if (service == null) {
            service = new Service(url, enablePinning);
            map.put(url, service);
        }
        return service;
    }

    public Service getBigDataService() {
        String bigDataServiceUrl = "https://log.service.example/";
        return getService(bigDataServiceUrl, false);
    }

    public Service getCommonService() {
        return getService(getCommonServiceUrl(), BuildFlags.ENABLE_PINNING);
    }

    public String getCommonServiceUrl() {
        return apiSp.getString(KEY_BASE_URL, COMMON_SERVICE_URL);
    }

    /**
     * Only a Service already cached under the new URL is rebuilt. Any Service cached under the
     * previous URL stays in the map. The new URL is also saved under base_url.
     */
    public void setCommonServiceUrl(String commonServiceUrl) {
        COMMON_SERVICE_URL = commonServiceUrl;
        Service service = map.get(commonServiceUrl);
        if (service != null) {
            service.updateUrl(commonServiceUrl);
        }
        apiSp.putString(KEY_BASE_URL, commonServiceUrl);
    }

    private ServiceFactory() {

    }

    public static class SingletonHolder {


        private static final ServiceFactory INSTANCE = new ServiceFactory();

        private SingletonHolder() {
        }
    }

    public static void setHeaderLane(String sdrLane) {
    }

    public static class Service {


        /**
         * Callbacks reach the main thread, as Retrofit does by itself on Android (the screens'
         * LiveData are set from them); a plain JVM host would call them on OkHttp's threads.
         */
        private static final java.util.concurrent.Executor MAIN_THREAD =
                command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command);

        private final Map<Object, Object> cachedService = new HashMap<Object, Object>();
        private Retrofit retrofit;
        private boolean enablePinning;

        public Service(String url, boolean enablePinning) {
            this.enablePinning = enablePinning;
            OkHttpClient.Builder builder = createOkHttpClientBuilder();
            applyCertificatePinning(builder, url);
            APIUtils.enableTls12OnPreLollipop(builder);
            // Retrofit rejects a base URL that does not end in "/".
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }

        private void applyCertificatePinning(OkHttpClient.Builder builder, String url) {
            if (enablePinning) {
                try {
                    CertificatePinningPolicy certificatePinningPolicy = new CertificatePinningPolicy("PZ6ZUGc2vZGZLJZ5X5n0BUwwGXMvFIqlmDcXugZNOfQ=");
                    certificatePinningPolicy.applyIfNeeded(builder, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Proxies are cached per interface class. updateUrl clears them because they are bound to
         * the previous Retrofit.
         */
        public <T> T create(final Class<T> service) {
            T v = (T) cachedService.get(service);
            if (v == null) {
                v = retrofit.create(service);
                cachedService.put(service, v);
            }
            return v;
        }

        public OkHttpClient.Builder createOkHttpClientBuilder() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Application interceptors run in the order added. The header interceptor is
            // outermost, so TokenInterceptor sees the Authorization it added. TokenInterceptor's
            // retries go through chain.proceed and only reach the interceptors after it. Logging
            // is set to NONE.
            return new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(40, TimeUnit.SECONDS)
                    .readTimeout(40, TimeUnit.SECONDS)
                    .addInterceptor(ParameterInterceptorUtil.getHeaderInterceptor())
                    .addInterceptor(new TokenInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new EvalutionInterceptor());
        }

        public void updateUrl(String url) {
            cachedService.clear();
            OkHttpClient.Builder builder = createOkHttpClientBuilder();
            applyCertificatePinning(builder, url);
            APIUtils.enableTls12OnPreLollipop(builder);
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .callbackExecutor(MAIN_THREAD)
                    .build();
        }

    }
}
