package com.evrodor.doctor.module.base.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "navigation")
public class NavigationEntity {

    /**
     * Boxed with autoGenerate, so a null id on insert lets Room assign the next value.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "icon_url")
    public String iconUrl;

    @ColumnInfo(name = "link_path")
    public String linkPath;

}
