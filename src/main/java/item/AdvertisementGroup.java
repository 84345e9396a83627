package item;

import com.evrodor.doctor.module.base.model.Advertisement;

import java.util.List;

/**
 * The banner adverts shown together in one list item.
 */
public class AdvertisementGroup {

    private final List<Advertisement> advertisementList;

    public AdvertisementGroup(List<Advertisement> advertisementList) {
        this.advertisementList = advertisementList;
    }

    public List<Advertisement> getAdvertisementList() {
        return advertisementList;
    }
}
