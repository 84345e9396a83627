/*
 * Callback that receives a context together with a string tag.
 */
package app.activity;

import android.content.Context;

public interface ContextCallback {
	void handle(Context context, String tag);
}
