package app.tracking

import v.e_2

/**
 * Gives e an empty default, so implementers may ignore fence callbacks.
 */
interface DistanceListener : v.d_2 {

    override fun e(fence: e_2?) {
    }
}
