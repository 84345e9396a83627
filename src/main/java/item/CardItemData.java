package item;

import com.evrodor.doctor.module.base.service.app.model.RemoteSettingData;

import java.util.List;

import app.mine.model.FixedItemData;

/**
 * Data of the mine menu card: the fixed entries and the remotely configured entries.
 */
public class CardItemData {

    private List<FixedItemData> fixedItems;

    private List<RemoteSettingData> remoteSettings;

    public void setItems(List<FixedItemData> items) {
        this.fixedItems = items;
    }

    public void setSettings(List<RemoteSettingData> settings) {
        this.remoteSettings = settings;
    }

    public List<FixedItemData> getFixedItems() {
        return fixedItems;
    }

    public List<RemoteSettingData> getRemoteSettings() {
        return remoteSettings;
    }
}
