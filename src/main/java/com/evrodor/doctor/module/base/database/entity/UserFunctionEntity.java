/*
 * Room entity for table user_function: one row per user_id, with inviteUser stored in the column
 * named invite.
 */
package com.evrodor.doctor.module.base.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_function")
public class UserFunctionEntity {

    @PrimaryKey
    @ColumnInfo(name = "user_id")
    public long userId;

    @ColumnInfo(name = "invite")
    public int inviteUser;
}
