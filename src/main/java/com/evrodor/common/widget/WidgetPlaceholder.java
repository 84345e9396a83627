/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.evrodor.common.widget;

public final class WidgetPlaceholder {
}
