/*
 * Declares the single callback that receives a Uri together with its Context.
 */
package app.uri;

import android.content.Context;
import android.net.Uri;

public interface UriHandler {

    /**
     * 根据配置从Uri中获取一些信息，如果有必要的话，弹出提示框，跳转微信，
     */
    void handle(Context context, Uri uri);
}
