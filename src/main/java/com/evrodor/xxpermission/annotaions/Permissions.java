/*
 * Kept at runtime and placed on methods, so reflection can read the permission strings listed in
 * value.
 */
package com.evrodor.xxpermission.annotaions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The permissions a service method requests.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Permissions {
    String[] value();
}
