/*
 * One entry on a wheel of the area picker. It is either a real AddressDetail labelled with its
 * name, or a special nationwide or all-districts entry that carries only a label. The factories
 * build both kinds, and isSpecial tells them apart by type.
 */
package com.evrodor.common.widget.location;

import com.evrodor.location.AddressDetail;

import java.util.ArrayList;
import java.util.List;

public class AreaItem {

    public final AreaType type;
    public final AddressDetail realData;

    public final String displayName;

    public AreaItem(AreaType type, AddressDetail realData, String displayName) {
        this.type = type;
        this.realData = realData;
        this.displayName = displayName;
    }

    public static AreaItem ofType(AreaType type, String displayName) {
        return new AreaItem(type, null, displayName);
    }

    public static AreaItem ofReal(AddressDetail realData) {
        return new AreaItem(AreaType.REAL, realData, realData.getName());
    }

    /**
     * A null input yields an empty list rather than null. Each element must be non-null, since
     * getName is called on it.
     */
    public static List<AreaItem> ofRealList(List<AddressDetail> realDataList) {
        List<AreaItem> areas = new ArrayList<>();
        if (realDataList != null) {
            for (AddressDetail realData : realDataList) {
                areas.add(new AreaItem(AreaType.REAL, realData, realData.getName()));
            }
        }
        return areas;
    }

    public String getDisplayName() {
        return displayName;
    }

    public AddressDetail getRealData() {
        return realData;
    }

    public AreaType getType() {
        return type;
    }

    /**
     * Any type other than REAL counts as special; items built with ofType return null from
     * getRealData.
     */
    public boolean isSpecial() {
        return type != AreaType.REAL;
    }

    public enum AreaType {
        REAL, DISTRICT_ALL, NATIONAL,
    }
}
