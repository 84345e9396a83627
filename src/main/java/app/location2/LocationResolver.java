/*
 * Implements LocationLookup against AddressDao. A null parent id selects the one-argument query;
 * otherwise the two-argument query is used. Blank names return null without any query.
 */
package app.location2;

import address.AddressDao;

import com.evrodor.location.AddressDetail;

public class LocationResolver implements LocationLookup {
    @Override
    public AddressDetail resolve(String name, Long parentId) {
        if (isBlank(name)) {
            return null;
        }
        if (parentId == null) {
            return AddressDao.INSTANCE.findByNameAndParentId(name);
        }
        return AddressDao.INSTANCE.findByNameAndParentId(name, parentId);
    }

    public final boolean isBlank(String text) {
        return text == null || text.length() == 0;
    }
}
