/*
 * Stores one banner ad as a Room row, filled from JSON where type comes from the bannerPosition
 * key. isValid checks whether the ad's time window covers the current moment. getLocalCacheImgFile
 * returns the downloaded image only while it is still on disk. equals and hashCode use the same
 * ten fields.
 */
package com.evrodor.doctor.module.base.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evrodor.common.util.DateUtil;

import androidx.annotation.Nullable;
import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import androidx.room.TypeConverters;
import androidx.room.Entity;

/**
 * The composite key lets one id appear once for each type value.
 */
@Entity(tableName = "advertisement", primaryKeys = {"id", "type"})
public class Advertisement {

    public long id;
    public String imgPath;
    public String jumpUrl;
    public int sortNo;
    public String title;
    @SerializedName("bannerPosition")
    public int type;
    public int sourceType;
    @Nullable
    public String startTime;
    @Nullable
    public String endTime;
    // Room stores this list through WeekListConverter.
    @TypeConverters(WeekListConverter.class)
    public List<Integer> weekList;
    public String tag;
    public String localPath;

    /**
     * 获取处理缓存的广告
     *
     * @return 对象
     */
    public @Nullable
    File getLocalCacheImgFile() {
        // A null or empty path, or a path whose file no longer exists, gives null.
        if (!TextUtils.isEmpty(localPath)) {
            File file = new File(localPath);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    /**
     * 判断广告数据是否有效
     *
     * @return 是否有效
     */
    public boolean isValid() {
        // Both bounds are required; if either one is null, the ad counts as valid at any time.
        if (startTime != null && endTime != null) {
            Date start = DateUtil.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
            Date end = DateUtil.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
            long time = System.currentTimeMillis();
            // These locals shadow the String fields, so from here startTime and endTime mean
            // milliseconds.
            long startTime = start.getTime();
            long endTime = end.getTime();
            // Both ends are inclusive: with a start of 10:00:00 and an end of 12:00:00, a check at
            // exactly 12:00:00 still passes.
            return startTime <= time && time <= endTime;
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Advertisement that = (Advertisement) o;
        // weekList and localPath are left out, so rows that differ only in those two fields
        // compare equal; hashCode uses the same fields, which keeps the two methods consistent.
        return id == that.id &&
                sortNo == that.sortNo &&
                type == that.type &&
                sourceType == that.sourceType &&
                Objects.equals(imgPath, that.imgPath) &&
                Objects.equals(jumpUrl, that.jumpUrl) &&
                Objects.equals(title, that.title) &&
                Objects.equals(startTime, that.startTime) &&
                Objects.equals(endTime, that.endTime) &&
                Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, imgPath, jumpUrl, sortNo, title, type, sourceType, startTime, endTime, tag);
    }
}
