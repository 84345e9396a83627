/*
 * Holds module-wide settings: the coordinate type, defaulting to BD09, and an optional provider.
 */
package com.evrodor.location

/**
 * 模块配置
 */
object LocationConfig {
    /**
     * 坐标系（默认百度坐标 BD09）
     */

    var coordinateType: CoordType = CoordType.BD09

    var provider: LocationProvider? = null
}
