/*
 * Exposes loading of the combo list and favoriting of a combo, each through its own lazily created
 * DMutableLiveData. Every request goes to the CourseRepository singleton. Its callback posts
 * success or error through the matching getter, so observers and callbacks get the same holder
 * whichever of them reaches it first.
 */
package app.library;

import androidx.lifecycle.ViewModel;

import com.evrodor.doctor.module.base.model.Combo;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

import course.CourseRepository;

public class ComboViewModel extends ViewModel {

    public final CourseRepository repository = CourseRepository.getInstance();

    public DMutableLiveData<List<Combo>> combosResult;
    public DMutableLiveData<Boolean> favoriteComboResult;

    /**
     * Only combo.id is sent, and the posted Boolean is passed on exactly as the repository returns
     * it.
     */
    public void favoriteCombo(Combo combo) {
        repository.favoriteCombo(combo.id, new DataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                getFavoriteComboResult().postSuccess(data);
            }

            @Override
            public void onError(String code, String errorMsg) {
                getFavoriteComboResult().postError(code, errorMsg);
            }
        });
    }

    public DMutableLiveData<Boolean> getFavoriteComboResult() {
        if (favoriteComboResult == null) {
            favoriteComboResult = new DMutableLiveData<>();
        }
        return favoriteComboResult;
    }

    /**
     * Each call posts a new result into the same holder, replacing what observers saw before.
     */
    public void loadCombos() {
        repository.getComboList(new DataCallback<List<Combo>>() {
            @Override
            public void onError(String code, String errorMsg) {
                getCombosResult().postError(code, errorMsg);
            }

            @Override
            public void onSuccess(List<Combo> data) {
                getCombosResult().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<Combo>> getCombosResult() {
        if (combosResult == null) {
            combosResult = new DMutableLiveData<>();
        }
        return combosResult;
    }
}
