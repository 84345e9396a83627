/*
 * Maps province, city and district names to one AddressDetail by looking up each level through a
 * LocationLookup. Each query uses the id of the level above as its parent. resolve unpacks a
 * PlaceInfo's admin area, locality and sub-locality into that chain.
 */
package app.location2;

import com.evrodor.location.AddressDetail;

public class HierarchyResolver {

    public final LocationLookup resolver;

    public HierarchyResolver(LocationLookup resolver) {
        this.resolver = resolver;
    }

    public final boolean isBlank(String text) {
        return text == null || text.length() == 0;
    }

    public AddressDetail resolve(PlaceInfo place, boolean needCoordinate) {
        if (place == null) {
            return null;
        }
        return resolveHierarchy(place.getAdminArea(), place.getLocality(), place.getSubLocality(), needCoordinate);
    }

    // Resolves province, then city, then district; "required" falls back to the deepest level found.
    public AddressDetail resolveHierarchy(String province, String city, String district, boolean required) {
        if (isBlank(province)) {
            return null;
        }
        AddressDetail provinceDetail = resolver.resolve(province, null);
        if (provinceDetail == null) {
            return null;
        }
        // Example: province matched, city blank. With required=true this returns the province
        // detail; with required=false it returns null. Without required, a non-null result only
        // comes from a matched district.
        if (isBlank(city)) {
            return required ? provinceDetail : null;
        }
        AddressDetail cityDetail = resolver.resolve(city, provinceDetail.getId());
        if (cityDetail == null) {
            return required ? provinceDetail : null;
        }
        if (isBlank(district)) {
            return required ? cityDetail : null;
        }
        AddressDetail districtDetail = resolver.resolve(district, cityDetail.getId());
        if (districtDetail != null) {
            return districtDetail;
        }
        return required ? cityDetail : null;
    }
}
