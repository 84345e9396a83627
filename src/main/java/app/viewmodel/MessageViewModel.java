/*
 * Gives a screen agreement and message-count data by delegating to the agreements and message
 * repository singletons. The two agreement methods return whatever LiveData the repository creates
 * on each call. The message total lives in the single msgTotal holder: loadNewlyMsgTotal hands the
 * repository a LiveDataCallback that wraps it, and getNewlyMsgTotal exposes that same holder for
 * observing.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.evrodor.doctor.module.base.service.message.model.NewlyMsgTotal;
import com.evrodor.doctor.module.base.service.policy.model.UnaccpetAgreements;
import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import agreement.AgreementsRepository;
import app.session.LiveDataCallback;
import com.evrodor.doctor.module.base.service.message.MessageRepository;

import java.util.List;

public class MessageViewModel extends BaseViewModel {

    public final DMutableLiveData<NewlyMsgTotal> msgTotal = new DMutableLiveData<>();

    public LiveData<DMutableLiveData.Data<Boolean>> queryAgreementStatus(List<Integer> agreementIds) {
        return AgreementsRepository.getInstance().agreeAgreementsAsLiveData(agreementIds);
    }

    public LiveData<UnaccpetAgreements> getUnacceptedAgreements() {
        return AgreementsRepository.getInstance().queryUnacceptedAgreementsAsLiveData();
    }

    public void loadNewlyMsgTotal() {
        MessageRepository.getInstance().newlyMsgTotal(new LiveDataCallback<>(msgTotal));
    }

    public DMutableLiveData<NewlyMsgTotal> getNewlyMsgTotal() {
        return msgTotal;
    }
}
