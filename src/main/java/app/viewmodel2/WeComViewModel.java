/*
 * Extends the guide view model with chat bubble, assistant QR code and customer feedback requests,
 * and uses the inherited message repository for all but the feedback request. Three of its live
 * data are created eagerly as final fields, while the bubble-sent one is created lazily. The QR
 * code and feedback requests go through a LiveDataCallback. Bubble loading and sending use
 * explicit callbacks, and a successful send posts true.
 */
package app.viewmodel2;

import com.evrodor.doctor.module.base.model.ChatBubbleInfo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.service.message.model.CustomerFeedback;
import com.evrodor.doctor.module.base.service.message.model.WeComAssistantQRCode;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import app.session.LiveDataCallback;
import api2.UserRepository;

import java.util.List;

public class WeComViewModel extends GuideViewModel {

    private final DMutableLiveData<List<ChatBubbleInfo>> bubbleListLiveData = new DMutableLiveData<>();

    private final DMutableLiveData<WeComAssistantQRCode> qrCodeLiveData = new DMutableLiveData<>();

    private final DMutableLiveData<CustomerFeedback> feedbackLiveData = new DMutableLiveData<>();

    private DMutableLiveData<Boolean> bubbleSentLiveData;

    /**
     * Each call issues a new request into the same QR code live data.
     */
    public void requestWeComQrCode() {
        messageRepository.getAdvisoryWeComAssistantQRCodeUrl(new LiveDataCallback<>(getQrCodeLiveData()));
    }

    /**
     * Uses an int businessType, while the inherited guide requests take a long.
     */
    public void loadChatBubbles(int businessType, long businessId) {
        messageRepository.getChatBubbleList(businessType, businessId, new DataCallback<List<ChatBubbleInfo>>() {
            @Override
            public void onSuccess(List<ChatBubbleInfo> data) {
                getBubbleListLiveData().postSuccess(data);
            }

            @Override
            public void onError(String code, String msg) {
                getBubbleListLiveData().postError(code, msg);
            }
        });
    }

    public DMutableLiveData<List<ChatBubbleInfo>> getBubbleListLiveData() {
        return bubbleListLiveData;
    }

    /**
     * Uses the user repository singleton instead of the inherited message repository.
     */
    public void requestCustomerFeedback() {
        UserRepository.getInstance().getCustomerFeedback(new LiveDataCallback<>(getFeedbackLiveData()));
    }

    public DMutableLiveData<CustomerFeedback> getFeedbackLiveData() {
        return feedbackLiveData;
    }

    public DMutableLiveData<Boolean> getBubbleSentLiveData() {
        if (bubbleSentLiveData == null) {
            bubbleSentLiveData = new DMutableLiveData<>();
        }
        return bubbleSentLiveData;
    }

    public DMutableLiveData<WeComAssistantQRCode> getQrCodeLiveData() {
        return qrCodeLiveData;
    }

    /**
     * Success posts true whatever the Void response holds. Failure posts the code and message,
     * never false.
     */
    public void sendBubble(long key, long chatId) {
        messageRepository.sendBubble(key, chatId, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getBubbleSentLiveData().postSuccess(true);
            }

            @Override
            public void onError(String code, String msg) {
                getBubbleSentLiveData().postError(code, msg);
            }
        });
    }
}
