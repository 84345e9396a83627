/*
 * A singleton gateway for the stored server-time offset and a few backend config requests.
 * getSystemTime uses ThreadUtils to read the DAO in the background, then posts either callback
 * through runOnMain. Each of the four network methods builds a SystemApi proxy from the common
 * service, enqueues the call and passes the Result envelope's data to the caller's DataCallback.
 * Error code and message are passed through unchanged.
 */
package app.stats;

import com.evrodor.doctor.module.base.database.DoctorDatabase;
import com.evrodor.doctor.module.base.database.entity.SystemTimeEntity;
import com.evrodor.doctor.module.base.model.WhiteHost;
import com.evrodor.doctor.module.base.service.app.model.ConfigValueResult;
import com.evrodor.doctor.module.base.service.app.model.LandingPage;
import com.evrodor.doctor.module.base.service.app.model.RemoteSettingData;
import com.evrodor.doctor.module.base.net.BaseCallBack;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.ResponseThrowable;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.net.ServiceFactory;

import java.util.List;

import app.util3.ThreadUtils;

/**
 * Server-time offset kept in the system_time table. getSystemTime reads the stored row off the main
 * thread and answers on the main thread; with no row stored the offset is 0 and the net time is the
 * device clock.
 */
public class SystemTimeRepository {

    private static final SystemTimeRepository INSTANCE = new SystemTimeRepository();

    public static SystemTimeRepository getInstance() {
        return INSTANCE;
    }

    private SystemTimeRepository() {
    }

    public void getSystemTime(DataCallback<SystemTimeEntity> callback) {
        // The database read runs off the calling thread; every outcome, success or error, is
        // posted back through runOnMain.
        ThreadUtils.runInBackground(() -> {
            SystemTimeEntity entity;
            try {
                entity = DoctorDatabase.getInstance().systemTimeDao().get();
            } catch (Exception e) {
                // Any database exception becomes error code -1 with the exception's message, which
                // Java allows to be null.
                ThreadUtils.runOnMain(() -> callback.onError("-1", e.getMessage()));
                return;
            }
            // With no stored row, an entity with offset 0 is created, so onSuccess never receives
            // null.
            if (entity == null) {
                entity = new SystemTimeEntity();
                entity.diffTime = 0L;
            }
            // A stored row may hold a null diffTime. Treating it as 0 avoids the
            // NullPointerException that unboxing it in the sum below would throw.
            if (entity.diffTime == null) {
                entity.diffTime = 0L;
            }
            // Example: a device clock of 1,000,000 ms and a stored diffTime of 2,500 give a
            // netTime of 1,002,500; a negative diffTime moves netTime behind the device clock.
            entity.netTime = System.currentTimeMillis() + entity.diffTime;
            // The lambda needs an effectively final variable, and entity is reassigned above.
            SystemTimeEntity result = entity;
            ThreadUtils.runOnMain(() -> callback.onSuccess(result));
        });
    }

    /**
     * The white-host patterns from the server, answered on the main thread.
     */
    public void getWhiteHosts(DataCallback<List<WhiteHost>> callback) {
        // A new proxy is created on every call, and getData is passed on without checks, so the
        // caller sees exactly what the envelope carried.
        ServiceFactory.getInstance().getCommonService().create(SystemApi.class).getWhiteHosts()
                .enqueue(new BaseCallBack<List<WhiteHost>>() {
                    @Override
                    public void onSuccess(Result<List<WhiteHost>> result) {
                        callback.onSuccess(result.getData());
                    }

                    @Override
                    public void onError(ResponseThrowable responseThrowable) {
                        callback.onError(responseThrowable.code, responseThrowable.errorMsg);
                    }
                });
    }

    /**
     * The mine tab's server-configured menu entries, answered on the main thread.
     */
    public void getRemoteSettings(DataCallback<List<RemoteSettingData>> callback) {
        ServiceFactory.getInstance().getCommonService().create(SystemApi.class).getRemoteSettings()
                .enqueue(new BaseCallBack<List<RemoteSettingData>>() {
                    @Override
                    public void onSuccess(Result<List<RemoteSettingData>> result) {
                        callback.onSuccess(result.getData());
                    }

                    @Override
                    public void onError(ResponseThrowable responseThrowable) {
                        callback.onError(responseThrowable.code, responseThrowable.errorMsg);
                    }
                });
    }

    /**
     * The landing page of a location code, answered on the main thread.
     */
    public void getLandingPage(int location, DataCallback<LandingPage> callback) {
        ServiceFactory.getInstance().getCommonService().create(SystemApi.class).getLandingPage(location)
                .enqueue(new BaseCallBack<LandingPage>() {
                    @Override
                    public void onSuccess(Result<LandingPage> result) {
                        callback.onSuccess(result.getData());
                    }

                    @Override
                    public void onError(ResponseThrowable responseThrowable) {
                        callback.onError(responseThrowable.code, responseThrowable.errorMsg);
                    }
                });
    }

    /**
     * The config value, answered on the main thread.
     */
    public void loadConfigValue(DataCallback<ConfigValueResult> callback) {
        // The request body is an Object with no fields.
        ServiceFactory.getInstance().getCommonService().create(SystemApi.class).getConfigValue(new Object())
                .enqueue(new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // The server's String data is wrapped in a ConfigValueResult before it
                        // reaches the caller.
                        callback.onSuccess(new ConfigValueResult(result.getData()));
                    }

                    @Override
                    public void onError(ResponseThrowable responseThrowable) {
                        callback.onError(responseThrowable.code, responseThrowable.errorMsg);
                    }
                });
    }
}
