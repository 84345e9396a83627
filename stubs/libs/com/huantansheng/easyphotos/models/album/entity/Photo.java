// Stand-in for EasyPhotos (com.huantansheng.easyphotos): one picked photo or video.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public Uri uri;
    public String name;
    public String path;
    public String type;
    /** Bytes. */
    public long size;
    /** Milliseconds (videos). */
    public long duration;
}
