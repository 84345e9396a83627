/*
 * Supplies region lists from the AreaManager singleton to observers through the regions LiveData;
 * loadRegions fills it, while findRegion and loadAllRegions call the manager directly without
 * touching it.
 */
package app.hospital;

import com.evrodor.doctor.module.base.viewmodel.BaseViewModel;
import com.evrodor.doctor.module.base.viewmodel.DMutableLiveData;
import com.evrodor.location.AddressDetail;

import java.util.List;

import data.area.AreaManager;

public class RegionViewModel extends BaseViewModel {
    public DMutableLiveData<List<AddressDetail>> regions = new DMutableLiveData<>();

    public AddressDetail findRegion(Long regionId) {
        return AreaManager.getInstance().getAreaById(regionId);
    }

    public DMutableLiveData<List<AddressDetail>> getRegions() {
        return regions;
    }

    public void loadRegions(Long parentId) {
        List<AddressDetail> addressDetails;
        // A null parentId reads the cached area list; any other id loads that area's children.
        // Either result is posted as success.
        if (parentId == null) {
            addressDetails = AreaManager.getInstance().loadAreasFromCache();
        } else {
            addressDetails = AreaManager.getInstance().getChildAreasById(parentId);
        }
        regions.postSuccess(addressDetails);
    }

    public void loadAllRegions(AreaManager.FinishListener loadAllListener) {
        AreaManager.getInstance().requestUpdate(loadAllListener);
    }
}
