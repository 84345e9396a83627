/*
 * Room entity for table flag, one row per flag_id, holding click and show counts, creation and
 * update times, and a free-form extra string.
 */
package com.evrodor.doctor.module.base.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 记录标识（flag）的展示与点击次数
 */

@Entity(tableName = "flag")
public class FlagEntity {

    /**
     * Defaults to an empty string, so a new object never has a null primary key.
     */
    @PrimaryKey
    @ColumnInfo(name = "flag_id")
    @NonNull
    public String flagId = "";

    @ColumnInfo(name = "click_count")
    public int clickCount;

    @ColumnInfo(name = "show_count")
    public int showCount;


    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    @ColumnInfo(name = "extra")
    public String extra;
}
