// Stand-in for the JPush SDK's collection switch (cn.jiguang.api.utils.JCollectionAuth): one flag that
// the JPushInterface stand-in reads before it hands out a registration id.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private static volatile boolean auth = true;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth() {
        return auth;
    }
}
