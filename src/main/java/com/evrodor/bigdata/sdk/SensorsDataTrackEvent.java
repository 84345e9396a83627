/*
 * Method annotation kept at runtime, with two optional string elements, an event name and
 * properties, each with its own default.
 */
package com.evrodor.bigdata.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface SensorsDataTrackEvent {
    String eventName() default "";

    String properties() default "{}";
}
