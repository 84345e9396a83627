/*
 * Holds one area record in public fields and converts it into an AddressDetail, passing the fields
 * to the constructor in declaration order.
 */
package com.evrodor.doctor.module.base.service.area.model;

import com.evrodor.location.AddressDetail;

public class AreaEntity {
    public Long id;
    public Long parentId;
    public int level;
    public String name;
    public String path;
    public String abbr;
    public String spelling;
    public String shortSpelling;
    public int hot;   //标志热门城市，0非热门城市，1表示热门城市。
    public boolean deleted;   //是否被删除
    public int sort;
    public String updateTime;

    /**
     * 转换为 {@link AddressDetail}，id 为空时使用 -100
     */
    public AddressDetail toAddress() {
        // A null id becomes -100L and the deleted flag becomes 1L or 0L, so an entity with id null
        // and deleted true yields -100 and 1; all other fields go across as they are.
        AddressDetail areaAddress = new AddressDetail(
                id != null ? id : -100L,
                parentId,
                level,
                name,
                path,
                abbr,
                spelling,
                shortSpelling,
                hot, deleted ? 1L : 0L, sort,
                updateTime);
        return areaAddress;
    }
}
