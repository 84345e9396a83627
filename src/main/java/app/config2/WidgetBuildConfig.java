/*
 * Compile-time constants describing a release build of the widget package.
 */
package app.config2;

public final class WidgetBuildConfig {
  /**
   * 是否为调试版本
   */
  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.evrodor.widget";

  public static final String BUILD_TYPE = "release";
}
