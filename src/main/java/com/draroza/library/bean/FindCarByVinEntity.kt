/*
 * Carries the result of looking up a vehicle by VIN: car and check locations, check time and
 * status, plan and project names, remarks, risk and phone.
 */
package com.draroza.library.bean

/**
 * Every property starts as null and has a private setter, so outside code can read values but not
 * assign them; only checkStatus and vinCode have concrete types.
 */
class FindCarByVinEntity {
    var carLat: Any? = null
        private set
    var carLnt: Any? = null
        private set
    var carNumber: Any? = null
        private set
    var carPlace: Any? = null
        private set
    var checkBy: Any? = null
        private set
    var checkChannel: Any? = null
        private set
    var checkGap: Any? = null
        private set
    var checkLat: Any? = null
        private set
    var checkLnt: Any? = null
        private set
    var checkPlace: Any? = null
        private set
    var checkRecordEnclosures: Any? = null
        private set
    var checkStatus: Int? = null
        private set
    var checkTime: Any? = null
        private set
    var code: Any? = null
        private set
    var isTrust: Any? = null
        private set
    var planId: Any? = null
        private set
    var planName: Any? = null
        private set
    var prjName: Any? = null
        private set
    var remarks: Any? = null
        private set
    var risk: Any? = null
        private set
    var telephone: Any? = null
        private set
    var vinCode: String? = null
        private set
}
