/*
 * Room entity mapping one row of the area table used for local region lookup. Each field is stored
 * in the column named by its annotation, and id is the primary key. Rows link into a hierarchy
 * through parentId and carry a level, name, two spelling forms, an abbreviation, a sort number, a
 * hot flag, a deleted flag and an update time kept as a string.
 */
package com.evrodor.doctor.module.base.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 用于本地检索的行政区域基本信息实体类
 */
@Entity(tableName = "area")
public class AreaEntity {
    /**
     * 区域ID
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    public Long id;

    /**
     * Id of the parent row; as a boxed Long it can be stored as null.
     */
    @ColumnInfo(name = "parent_id")
    public Long parentId;

    @ColumnInfo(name = "path")
    public String path;

    @ColumnInfo(name = "name")
    public String name;
    /**
     * 地区城市层级
     */
    @ColumnInfo(name = "level")
    public int level;

    /**
     * Kept as a separate column from spelling, so both forms can be queried.
     */
    @ColumnInfo(name = "short_spelling")
    public String shortSpelling;

    @ColumnInfo(name = "spelling")
    public String spelling;

    /**
     * 数据更新时间
     */
    @ColumnInfo(name = "update_time")
    public String updateTime;

    /**
     * 是否已删除
     */
    @ColumnInfo(name = "deleted")
    public boolean deleted;

    /**
     * 是否为热门城市
     */
    @ColumnInfo(name = "hot")
    public int hot;

    /**
     * 获取拼写的缩写
     */
    @ColumnInfo(name = "abbr")
    public String abbr;

    /**
     * 获取排序号
     */
    @ColumnInfo(name = "sort")
    public int sort;
}
