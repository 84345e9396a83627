/*
 * Loads a page of vaccination program customizations filtered by keyword and info type, and posts
 * each result or failure to one lazily created live data list.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.VaccinationProgramCustomizationData;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import java.util.List;

public class ProgramCustomizationViewModel extends ViewModel {

    public CynelinRepository repository = CynelinRepository.instance();
    public DMutableLiveData<List<VaccinationProgramCustomizationData>> programList;

    /**
     * Observers and the repository callbacks share whichever instance the first call creates; the
     * public field is null until then.
     */
    public DMutableLiveData<List<VaccinationProgramCustomizationData>> getProgramList() {
        if (programList == null) {
            programList = new DMutableLiveData<>();
        }
        return programList;
    }

    /**
     * The keyword, type and page number are passed to the repository unchanged, and the reply for
     * every page is posted to the same live data.
     */
    public void loadPrograms(String textKeyword, int infoType, int currentPage) {
        repository.fetchProgramCustomizations(textKeyword, infoType, currentPage, new DataCallback<List<VaccinationProgramCustomizationData>>() {
            @Override
            public void onSuccess(List<VaccinationProgramCustomizationData> data) {
                getProgramList().postSuccess(data);
            }

            @Override
            public void onError(String errCode, String msg) {
                getProgramList().postError(errCode, msg);
            }
        });
    }
}
