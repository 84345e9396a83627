/*
 * Finds one address entry by name, under an optional parent id.
 */
package app.location2;

import com.evrodor.location.AddressDetail;

public interface LocationLookup {
    AddressDetail resolve(String name, Long parentId);
}
