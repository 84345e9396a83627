package com.evrodor.location

import androidx.lifecycle.LifecycleOwner

/**
 * 定位、地区与地址查询的提供者
 * */
interface LocationProvider {
    /**
     * 开始定位
     */
    fun startLocating(owner: LifecycleOwner, locationAgain: Boolean, autoObserveLifecycle: Boolean, callback: LocationCallback)

    /**
     * 获取地区（省、市、区）
     */
    fun loadRegion(callback: LocationQueryCallback<LocationRegion>)

    /** 地址搜索 */
    fun searchAddress(keyword: String, province: String?, city: String?, callback: LocationQueryCallback<AddressDetail>)

}
