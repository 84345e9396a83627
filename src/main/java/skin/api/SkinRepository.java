/*
 * Fetches the doctor's skin settings through a single shared instance held by the static Holder.
 * Each fetch obtains the SkinService from SkinServiceProvider and enqueues the request
 * asynchronously, so the caller's callback is reached only through the LocalCacheCallBack wrapper.
 */
package skin.api;

import app.session.LocalCacheCallBack;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.net.Result;
import com.evrodor.doctor.module.base.service.skin.model.DoctorSkinSrc;

import retrofit2.Call;

public class SkinRepository {

    public static SkinRepository getInstance() {
        return Holder.getInstance();
    }

    public void fetchSkinInfo(DataCallback<DoctorSkinSrc> callback) {
        SkinService skinService = SkinServiceProvider.getSkinService();
        Call<Result<DoctorSkinSrc>> call = skinService.getSkinInfo();
        call.enqueue(new LocalCacheCallBack<>(callback));
    }

    public static class Holder {
        public static final SkinRepository INSTANCE = new SkinRepository();

        public static SkinRepository getInstance() {
            return INSTANCE;
        }
    }

}
