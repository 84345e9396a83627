/*
 * Room row of the hospital table, keyed by id. Serializable lets an instance travel whole, for
 * example in a Bundle.
 */
package com.evrodor.doctor.module.base.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 医院信息，对应表 hospital
 */
@Entity(tableName = "hospital")
public class HospitalEntity implements Serializable {
    /**
     * 医院ID
     */
    @PrimaryKey
    @ColumnInfo(name = "id")
    public Long id;

    /**
     * 医院地址
     */
    @ColumnInfo(name = "address")
    public String address;

    /**
     * 医院名称
     */
    @ColumnInfo(name = "name")
    public String name;

    /**
     * lng and lat are primitive doubles, so Room makes their columns NOT NULL, and a new object
     * holds 0.0 until they are set.
     */
    @ColumnInfo(name = "lng")
    public double lng;

    @ColumnInfo(name = "lat")
    public double lat;

    @ColumnInfo(name = "telephone")
    public String telephone;

    /**
     * 医院编号
     */
    @ColumnInfo(name = "code")
    public String code;

    /**
     * Boxed Long, so unlike lng and lat this field can be null.
     */
    @ColumnInfo(name = "region_id")
    public Long regionId;

    @ColumnInfo(name = "home_page_url")
    public String homePageUrl;
}
