/*
 * Reads the string under the manifest application meta-data key CHANNEL once, on the first
 * getChannel call, and keeps it in a process-wide singleton that later calls reuse.
 */
package app.session;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.evrodor.application.EvrodorApp;

/**
 * 渠道号：读取清单 meta-data "CHANNEL"，未配置时为空。
 */
public class ChannelManager {

    private static final ChannelManager INSTANCE = new ChannelManager();
    private String channel;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        // After the first call channel is never null, because a missing key or a failed lookup
        // stores an empty string, so the package lookup runs only once.
        if (channel == null) {
            String value = null;
            try {
                ApplicationInfo info = EvrodorApp.getInstance().getPackageManager()
                        .getApplicationInfo(EvrodorApp.getInstance().getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    value = metaData.getString("CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            channel = TextUtils.isEmpty(value) ? "" : value;
        }
        return channel;
    }
}
