/*
 * Holds one form field's text and its error message, and counts an error as present only when the
 * message is non-empty.
 */
package app.form;

import android.text.TextUtils;

public class FormFieldState {
    public String text;
    public String error;

    /**
     * 清空值和错误状态
     */
    public void clear() {
        this.text = null;
        this.error = null;
    }

    public boolean hasError() {
        return !TextUtils.isEmpty(this.error);
    }
}
