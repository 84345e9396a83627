/*
 * Loads the choices for a next-plan notice (age terms, day terms, vaccine terms, open stock),
 * looks up overdue plans and parents' phone numbers, and sends the notice. Each request posts to
 * its own live data, which its getter creates on first use. Callbacks always go through those
 * getters, so a reply is never lost because the live data did not exist yet. loadOverduePlans and
 * saveNextPlan take term objects as arguments, so a caller normally runs the matching load methods
 * first and passes on what the user picked. The view model stores no selection itself.
 */
package app.cynelin.viewmodel;

import androidx.lifecycle.ViewModel;

import app.obmetix.CynelinRepository;

import com.evrodor.doctor.module.base.model.NextPlanOverdueData;
import com.evrodor.doctor.module.base.model.OpenStockData;
import com.evrodor.doctor.module.base.model.ParentsPhone;
import com.evrodor.doctor.module.base.model.Terms;
import com.evrodor.doctor.module.base.model.VaccineTerms;
import com.evrodor.doctor.module.base.net.DataCallback;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;

import androidx.annotation.Nullable;
import java.util.List;

public class PlanTermsViewModel extends ViewModel {
    public final CynelinRepository repository = CynelinRepository.instance();

    public DMutableLiveData<Void> saveResult;

    public DMutableLiveData<List<Terms>> ageTerms;
    public DMutableLiveData<List<Terms>> dayTerms;

    public DMutableLiveData<OpenStockData> openStock;

    public DMutableLiveData<List<NextPlanOverdueData>> overdueData;

    public DMutableLiveData<List<ParentsPhone>> parentsPhones;

    public DMutableLiveData<List<VaccineTerms>> vaccineTerms;

    /**
     * Uses fetchAgeTerms and posts to ageTerms.
     */
    public void loadAgeTerms() {
        repository.fetchAgeTerms(new DataCallback<List<Terms>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                getAgeTerms().postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<Terms> data) {
                getAgeTerms().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<Terms>> getAgeTerms() {
        if (ageTerms == null) {
            ageTerms = new DMutableLiveData<>();
        }
        return ageTerms;
    }

    /**
     * Uses fetchTerms, not an age-specific call, and fills dayTerms, which is kept apart from
     * ageTerms even though both hold List<Terms>.
     */
    public void loadDayTerms() {
        repository.fetchTerms(new DataCallback<List<Terms>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                getDayTerms().postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<Terms> data) {
                getDayTerms().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<Terms>> getDayTerms() {
        if (dayTerms == null) {
            dayTerms = new DMutableLiveData<>();
        }
        return dayTerms;
    }

    /**
     * The open-stock data may be null on success and is forwarded as is.
     */
    public void loadOpenStock() {
        repository.fetchOpenStock(new DataCallback<OpenStockData>() {
            @Override
            public void onSuccess(@Nullable OpenStockData data) {
                getOpenStock().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getOpenStock().postError(errorCode, errorMsg);
            }
        });
    }

    /**
     * The parameters ageTerms, dayTerms and vaccineTerms hide the fields of the same names. The
     * arguments go to the repository, and the fields are neither read nor changed here. dayTerms
     * is a single Terms here while the field holds a list.
     */
    public void loadOverduePlans(List<Terms> ageTerms, Terms dayTerms, List<VaccineTerms> vaccineTerms) {
        repository.fetchNextPlanOverdueList(ageTerms, dayTerms, vaccineTerms, new DataCallback<List<NextPlanOverdueData>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                getOverdueData().postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<NextPlanOverdueData> data) {
                getOverdueData().postSuccess(data);
            }
        });

    }

    /**
     * Sends the same term selection as loadOverduePlans, plus a date string and the ids in
     * vaccNextIds. The Void result means success carries no payload, so observers can only react
     * to the event itself.
     */
    public void saveNextPlan(String date, List<Terms> ageTerms, Terms dayTerms, List<VaccineTerms> vaccineTerms, List<String> vaccNextIds) {
        repository.sendNextPlanOverdueNotice(date, ageTerms, dayTerms, vaccineTerms, vaccNextIds, new DataCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                getSaveResult().postSuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                getSaveResult().postError(errorCode, errorMsg);
            }
        });

    }

    public DMutableLiveData<Void> getSaveResult() {
        if (saveResult == null) {
            saveResult = new DMutableLiveData<>();
        }
        return saveResult;
    }

    public DMutableLiveData<OpenStockData> getOpenStock() {
        if (openStock == null) {
            openStock = new DMutableLiveData<>();
        }
        return openStock;
    }

    public DMutableLiveData<List<NextPlanOverdueData>> getOverdueData() {
        if (overdueData == null) {
            overdueData = new DMutableLiveData<>();
        }
        return overdueData;
    }

    /**
     * The code argument is passed unchanged to fetchParentsPhones, and the list or error goes to
     * parentsPhones.
     */
    public void loadParentsPhones(String code) {
        repository.fetchParentsPhones(code, new DataCallback<List<ParentsPhone>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                getParentsPhones().postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<ParentsPhone> data) {
                getParentsPhones().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<ParentsPhone>> getParentsPhones() {
        if (parentsPhones == null) {
            parentsPhones = new DMutableLiveData<>();
        }
        return parentsPhones;
    }

    /**
     * The hasStock flag is passed to the repository unchanged, and the result goes to vaccineTerms
     * whichever flag was used.
     */
    public void loadVaccineTerms(boolean hasStock) {
        repository.fetchVaccineTerms(hasStock, new DataCallback<List<VaccineTerms>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                getVaccineTerms().postError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(List<VaccineTerms> data) {
                getVaccineTerms().postSuccess(data);
            }
        });
    }

    public DMutableLiveData<List<VaccineTerms>> getVaccineTerms() {
        if (vaccineTerms == null) {
            vaccineTerms = new DMutableLiveData<>();
        }
        return vaccineTerms;
    }


}
