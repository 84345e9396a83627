/*
 * Marker for methods with no elements, kept at runtime so reflection can detect its presence.
 */
package com.evrodor.bigdata.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface SensorsDataIgnoreTrackOnClick {
}
