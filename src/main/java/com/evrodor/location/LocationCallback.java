/*
 * Callbacks a location provider uses to report its permission outcome: rationale needed, granted
 * or denied, with the context and permission names.
 */
package com.evrodor.location;

import android.content.Context;

import java.util.List;

public interface LocationCallback {

    void onNeedRationale();

    void onGranted(Context context,
                   List<String> permissions);

    void onDenied(Context context,
                  List<String> permissions);
}
