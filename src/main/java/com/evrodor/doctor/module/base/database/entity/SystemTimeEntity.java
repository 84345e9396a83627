package com.evrodor.doctor.module.base.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "system_time")
public class SystemTimeEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Long id;

    /**
     * Boxed fields, so a row may hold null for the difference and network time.
     */
    @ColumnInfo(name = "diff_time")
    public Long diffTime;

    @ColumnInfo(name = "net_time")
    public Long netTime;
}
