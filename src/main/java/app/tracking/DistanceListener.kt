/*
 * Extends the track query listener with an empty fence-alarm callback, so implementers may skip
 * it.
 */
package app.tracking

import com.amap.api.track.query.model.FenceAlarmResponse as e_2

interface DistanceListener : com.amap.api.track.query.model.OnTrackListener {

    override fun onFenceAlarmCallback(fence: e_2?) {
    }
}
