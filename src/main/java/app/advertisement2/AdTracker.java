/*
 * Sends ad analytics events: a show event bound to the displayed view and a plain click event,
 * each carrying the ad's id, type and sourceType. A null ad sends nothing.
 */
package app.advertisement2;

import android.view.View;

import analytics.event.EventPacket;

import com.evrodor.doctor.module.base.model.Advertisement;

public class AdTracker {

    public static AdTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void trackShow(Advertisement advertisement, View view) {
        if (advertisement != null) {
            EventPacket.obtainWithView("ad_show", view).id(advertisement.id).type(advertisement.type).put("sourceType", advertisement.sourceType).send();
        }
    }

    public void trackClick(Advertisement advertisement) {
        if (advertisement != null) {
            EventPacket.obtainPlain("ad_click").id(advertisement.id).type(advertisement.type).put("sourceType", advertisement.sourceType).send();
        }
    }

    /**
     * INSTANCE is built when this holder class is first loaded, and the first getInstance call
     * triggers that load.
     */
    public static final class InstanceHolder {

        public static final AdTracker INSTANCE = new AdTracker();
    }
}
