/*
 * Names the two coordinate systems; all returns a new array on each call.
 */
package com.evrodor.location;

public enum CoordType {
    BD09, WGS84;

    public static CoordType[] all() {
        return new CoordType[]{BD09, WGS84};
    }
}
