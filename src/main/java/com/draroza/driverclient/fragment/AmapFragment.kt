/*
 * Shows one order's driving route on an AMap map inside a fragment. The order arrives in the
 * arguments bundle under "order_entity" and is read in onCreate. initData(savedInstanceState)
 * forwards the saved state to the TextureMapView, centers the camera on the driver's stored
 * location and registers this fragment as the route-search listener. initData() then starts an
 * asynchronous driving search between the order's origin and destination. The answer lands in
 * onDriveRouteSearched, which draws the first path with start and end markers and fits the camera
 * to both ends. If initData() runs before mRouteSearch is created, the ?. call skips the search.
 */
package com.draroza.driverclient.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DrivePath
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.DriveStep
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import app.common.DebugConfig as AppConfig
import app.common.DriverSessionStore
import com.draroza.driverclient.R
import com.draroza.library.base.BaseFragment
import com.draroza.library.bean.OrderEntity
import com.draroza.library.utils.Logger
import com.draroza.library.utils.DensityUtil as RoundedCornerTransforms

class AmapFragment : BaseFragment(), RouteSearch.OnRouteSearchListener {

    private var aMap: AMap? = null
    /**
     * Stays null when the fragment is built with the no-argument newInstance; initData() then
     * starts no search.
     */
    private var orderEntity: OrderEntity? = null
    /**
     * Created in initData(savedInstanceState); until then every ?. call on it does nothing.
     */
    private var mRouteSearch: RouteSearch? = null

    companion object {
        @JvmStatic
        fun newInstance() = AmapFragment()

        @JvmStatic
        fun newInstance(entity: OrderEntity?) = AmapFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("order_entity", entity)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves orderEntity null rather than failing.
            orderEntity = it.getParcelable<OrderEntity>("order_entity")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_amap, container, false)
    }

    /**
     * Uses view? because the view may already be gone when state is saved, in which case the map
     * view saves nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (view?.findViewById<TextureMapView>(R.id.mapView_2))?.onSaveInstanceState(outState)
    }

    /**
     * The map view gets onCreate with the saved bundle before its AMap is read; the camera then
     * zooms to level 15 on DriverSessionStore.location.
     */
    override fun initData(savedInstanceState: Bundle?) {
        (requireView().findViewById<TextureMapView>(R.id.mapView_2)).onCreate(savedInstanceState)
        aMap = (requireView().findViewById<TextureMapView>(R.id.mapView_2)).map
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(DriverSessionStore.location, 15f))
        mRouteSearch = RouteSearch(activity)
        mRouteSearch?.setRouteSearchListener(this)
    }

    override fun onResume() {
        super.onResume()
        (requireView().findViewById<TextureMapView>(R.id.mapView_2))?.onResume()
    }

    override fun onPause() {
        super.onPause()
        (requireView().findViewById<TextureMapView>(R.id.mapView_2))?.onPause()
    }

    /**
     * By now the view may be gone, in which case nothing is forwarded.
     */
    override fun onDestroy() {
        super.onDestroy()
        (view?.findViewById<TextureMapView>(R.id.mapView_2))?.onDestroy()
    }

    override fun initData() {
        Logger.logWithTag(
            AppConfig.allTagList[3],
            "setLiveEvent: 我当前拿到的地址是${orderEntity?.originAddress},${orderEntity?.destAddress}"
        )
        if (orderEntity != null) {
            val fromPoint = LatLonPoint(
                orderEntity?.originLat!!.toDouble(), orderEntity?.originLng!!
                    .toDouble()
            )
            val toPoint = LatLonPoint(
                orderEntity?.destLat!!
                    .toDouble(), orderEntity?.destLng!!.toDouble()
            )

            val fromAndTo = RouteSearch.FromAndTo(fromPoint, toPoint)
            // The two nulls give no passing points and no avoid areas, and the avoid-road text is
            // empty.
            val query = RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, "")
            // The result comes back through onDriveRouteSearched.
            mRouteSearch?.calculateDriveRouteAsyn(query)
        }
    }

    override fun lazyLoad() {

    }

    override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {
        // Runs before the error check, so a failed search also wipes any earlier route and
        // markers.
        aMap?.clear()
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // 解析result获取规划路线信息
            if (result != null && result.paths?.size!! > 0) {
                val path: DrivePath = result.paths[0] as DrivePath
                val polyline = PolylineOptions()
                polyline.customTexture =
                    BitmapDescriptorFactory.fromResource(R.drawable.map_green)
                polyline.width(60f)

                // Joins every step's points in order into one line; steps with 3 and 4 points give
                // a 7-vertex polyline.
                for (step: DriveStep in path.steps) {
                    val point: List<LatLonPoint> = step.polyline
                    step.tmCs

                    point.forEach {
                        val latitude = it.latitude
                        val longitude = it.longitude
                        polyline.add(LatLng(latitude, longitude))
                    }
                }
                // Both markers sit on the order's own coordinates, not on the ends of the returned
                // path.
                aMap?.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            orderEntity?.originLat!!.toDouble(),
                            orderEntity?.originLng!!.toDouble()
                        )
                    ).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_start))
                        .title(orderEntity?.originAddress)
                )
                aMap?.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            orderEntity?.destLat!!.toDouble(),
                            orderEntity?.destLng!!.toDouble()
                        )
                    ).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_end))
                        .title(orderEntity?.destAddress)
                )
                aMap?.addPolyline(polyline)

                // The bounds include only the origin and destination, not the polyline's
                // intermediate points.
                val builder = LatLngBounds.builder()
                builder.include(
                    LatLng(
                        orderEntity?.originLat!!.toDouble(),
                        orderEntity?.originLng!!.toDouble()
                    )
                )
                builder.include(LatLng(orderEntity?.destLat!!.toDouble(), orderEntity?.destLng!!.toDouble()))

                val bounds = builder.build()

                // Seventy percent of the screen height; a 2000-pixel screen gives 1400.
                val height = (RoundedCornerTransforms.getScreenHeight(context)
                    .toDouble() * 0.7).toInt()
                Logger.logWithTag(AppConfig.allTagList[3], "onDriveRouteSearched: 当前的高度是====${height}")
                // The same value is passed as both the width and the height of the camera area,
                // with zero padding.
                aMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, height,height,0))

            }
        } else {
            // Only the numeric error code is shown to the user.
            toast(errorCode)
        }
    }

    override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {
        TODO("Not yet implemented")
    }

    /**
     * The map view is destroyed before super.onDestroyView, while the fragment's view can still be
     * found.
     */
    override fun onDestroyView() {
        (view?.findViewById<TextureMapView>(R.id.mapView_2))?.onDestroy()
        super.onDestroyView()
    }
}
