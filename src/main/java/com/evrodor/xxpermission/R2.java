/*
 * Integer resource identifiers grouped by resource type, which the dialogs pass to their
 * constructors, setContentView, findViewById and getString.
 */
package com.evrodor.xxpermission;

public final class R2 {
  public static final class attr {
    public static final int attrDialogStyle = 0x7f010024;

    public static final int attrTopDialogStyle = 0x7f010025;
  }

  public static final class dimen {
    public static final int dimenDialogWidth = 0x7f070369;
  }

  /**
   * View ids looked up in the inflated dialog layouts by ConfirmDialog.initViews and TopTipDialog.
   */
  public static final class id {
    public static final int contentId = 0x7f080385;

    public static final int messageId = 0x7f080181;

    public static final int negativeButtonId = 0x7f080632;

    public static final int positiveButtonId = 0x7f080118;

    public static final int titleId = 0x7f08069c;
  }

  public static final class layout {
    public static final int layoutTipDialog = 0x7f0b00da;

    public static final int layoutTopDialog = 0x7f0b00db;
  }

  /**
   * String ids resolved through Context.getString by ConfirmDialog.Builder; showRationaleDialog
   * uses stringTitle, stringNegative and stringPositive.
   */
  public static final class string {
    public static final int stringRequestTitle = 0x7f110288;

    public static final int stringNegative = 0x7f11028d;

    public static final int stringPositive = 0x7f110289;

    public static final int stringRequestMessage = 0x7f11028a;

    public static final int stringTitle = 0x7f11028b;

    public static final int stringDeniedMessage = 0x7f11028c;
  }

  /**
   * Themes passed to BaseDialog's constructor: styleTipDialog for ConfirmDialog and styleTopDialog
   * for TopTipDialog.
   */
  public static final class style {
    public static final int styleDialog = 0x7f12035a;

    public static final int styleTipDialog = 0x7f12017c;

    public static final int styleTopDialog = 0x7f12017d;
  }
}
