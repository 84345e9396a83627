/*
 * Fetches the current skin description and passes it to SkinPackManager, using one shared
 * instance. Successful data is copied into an ItemBuilder. Null data resets the skin state. An
 * error leaves the current state untouched.
 */
package app.skin;

import com.evrodor.common.skin.ItemBuilder;
import com.evrodor.common.skin.SkinPackManager;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.skin.model.DoctorSkinSrc;

import androidx.annotation.Nullable;
import skin.api.SkinRepository;

public class SkinUpdater {
    public static SkinUpdater getInstance() {
        return SingletonHolder.getInstance();
    }

    public void loadSkin() {
        SkinRepository.getInstance().fetchSkinInfo(new DataCallback<DoctorSkinSrc>() {
            @Override
            public void onSuccess(@Nullable DoctorSkinSrc data) {
                if (data != null) {
                    // The builder's slots do not match the data's field names: fileUrl goes to
                    // selectedValue, the id as a string to normalValue, fileMd5 to name, startTime
                    // to fallback and endTime to placeholder.
                    ItemBuilder builder = new ItemBuilder();
                    builder.setSelectedValue(data.fileUrl);
                    builder.setNormalValue(String.valueOf(data.id));
                    builder.setName(data.fileMd5);
                    // The builder is enabled only when skinType is exactly 2. Any other type still
                    // updates the info, but as disabled.
                    builder.setEnabled(data.skinType == 2);
                    builder.setFallback(data.startTime);
                    builder.setPlaceholder(data.endTime);
                    SkinPackManager.getInstance().updateSkinInfo(builder);
                } else {
                    SkinPackManager.getInstance().reset();
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
            }
        });
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which is on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        public final static SkinUpdater INSTANCE = new SkinUpdater();

        public static SkinUpdater getInstance() {
            return SkinUpdater.SingletonHolder.INSTANCE;
        }
    }
}
