/*
 * Room entity for table hospital_info, linking a user to a hospital. It has its own id primary
 * key, user and hospital ids, hospital code and name, join state, admin flag and region id.
 * Serializable, so Java serialization can write it.
 */
package com.evrodor.doctor.module.base.database.entity;

import java.io.Serializable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "hospital_info")
public class UserHospitalInfoEntity implements Serializable {


    @ColumnInfo(name = "id")
    @PrimaryKey
    public long id;

    @ColumnInfo(name = "user_id")
    public long userId;

    @ColumnInfo(name = "hospital_id")
    public long hospitalId;

    /**
     * 医院编号
     */
    @ColumnInfo(name = "hospital_code")
    public String hospitalCode;

    @ColumnInfo(name = "join_state")
    public int joinState;

    @ColumnInfo(name = "admin")
    public boolean admin;

    @ColumnInfo(name = "hospital_name")
    public String hospitalName;

    @ColumnInfo(name = "region_id")
    public long regionId;

}
