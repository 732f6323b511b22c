package com.draroza.library.bean

/**
 * The last accepted location fix, as LocationTracker keeps and stores it.
 */
class LocationEntity {
    var accuracy: Float = 0f
    var adcode: String? = null
    var address: String? = null
    var angle: Float = 0f
    var speed: Float = 0f
    var timeStmap: Long = 0
    var timeStr: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
}
