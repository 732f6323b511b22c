/*
 * Extends the track lifecycle listener with an empty stop-gather callback, so implementers may
 * skip it.
 */
package app.tracking

interface TrackStatusListener : com.amap.api.track.OnTrackLifecycleListener {

    override fun onStopGatherCallback(tag: Int, msg: String?) {
    }
}
