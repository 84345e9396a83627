/*
 * Declares a final class with no members at all.
 */
package com.evrodor.common.util;

public final class EmptyUtil {
}
