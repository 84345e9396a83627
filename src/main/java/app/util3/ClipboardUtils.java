/*
 * Copies text to the system clipboard as an unlabelled plain-text clip; any failure is printed and
 * ignored.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static void copyToClipboard(Context context, String text) {
        try {
            ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
