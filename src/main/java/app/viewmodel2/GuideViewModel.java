/*
 * Groups four independent message repository requests: marking a guide finished, loading baby
 * info, loading the getExclusiveAideWechat string and checking whether to show a guide. Each
 * request posts its data, or its error code and message, into its own live data. The getter
 * creates that live data on first use, and the callback calls the same getter. The repository is
 * protected, so subclasses such as WeComViewModel send their requests through the same instance.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.MessageRepository;
import com.evrodor.doctor.module.base.service.message.model.AddGuideFinishModel;
import com.evrodor.doctor.module.base.service.message.model.BabyInfoModel;
import com.evrodor.doctor.module.base.service.message.model.ShowGuideModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

public class GuideViewModel extends ViewModel {
    /**
     * Assigned in the constructor from the singleton, and read directly by subclasses.
     */
    protected MessageRepository messageRepository;

    private DMutableLiveData<AddGuideFinishModel> guideFinishLiveData;

    private DMutableLiveData<BabyInfoModel> babyInfoLiveData;

    private DMutableLiveData<String> aideWechatLiveData;

    private DMutableLiveData<ShowGuideModel> showGuideLiveData;

    public GuideViewModel(){
        messageRepository = MessageRepository.getInstance();
    }

    /**
     * businessType is a long here and goes to the repository unchanged, together with businessId.
     */
    public void finishGuide(long businessType,long businessId){
        messageRepository.addGuideFinish(businessType, businessId, new DataCallback<AddGuideFinishModel>() {
            @Override
            public void onSuccess(AddGuideFinishModel data) {
                getGuideFinishLiveData().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                getGuideFinishLiveData().postError(errorCode,msg);
            }
        });
    }

    /**
     * Created on first use by either an observer or the callback, and returned unchanged
     * afterwards.
     */
    public DMutableLiveData<AddGuideFinishModel> getGuideFinishLiveData() {
        if (guideFinishLiveData == null) {
            guideFinishLiveData = new DMutableLiveData<>();
        }
        return guideFinishLiveData;
    }

    /**
     * Uses the same business pair as finishGuide, but posts only to the baby info live data.
     */
    public void loadBabyInfo(long businessType,long businessId){
        messageRepository.getBabyInfo(businessType, businessId, new DataCallback<BabyInfoModel>() {
            @Override
            public void onSuccess(BabyInfoModel data) {
                getBabyInfoLiveData().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                getBabyInfoLiveData().postError(errorCode,msg);
            }
        });
    }

    public DMutableLiveData<BabyInfoModel> getBabyInfoLiveData() {
        if (babyInfoLiveData == null) {
            babyInfoLiveData = new DMutableLiveData<>();
        }
        return babyInfoLiveData;
    }

    /**
     * Takes no arguments. The result is a plain String posted as it arrives.
     */
    public void loadAideWechat(){
        messageRepository.getExclusiveAideWechat(new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getAideWechatLiveData().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                getAideWechatLiveData().postError(errorCode,msg);
            }
        });
    }
    public DMutableLiveData<String> getAideWechatLiveData() {
        if (aideWechatLiveData == null) {
            aideWechatLiveData = new DMutableLiveData<>();
        }
        return aideWechatLiveData;
    }

    /**
     * Uses the same business pair as finishGuide. The result reaches only the show guide live
     * data.
     */
    public void loadShowGuide(long businessType,long businessId){
        messageRepository.getShowGuide(businessType, businessId, new DataCallback<ShowGuideModel>() {
            @Override
            public void onSuccess(ShowGuideModel data) {
                getShowGuideLiveData().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                getShowGuideLiveData().postError(errorCode,msg);
            }
        });
    }
    public DMutableLiveData<ShowGuideModel> getShowGuideLiveData() {
        if (showGuideLiveData == null) {
            showGuideLiveData = new DMutableLiveData<>();
        }
        return showGuideLiveData;
    }
}
