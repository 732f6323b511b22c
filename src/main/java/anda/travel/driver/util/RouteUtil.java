/*
 * Starts asynchronous driving route searches and reports the outcome to one listener.
 * searchDriveRoute builds a RouteSearch with this singleton as its callback, and when AMap
 * answers, onDriveRouteSearched passes the first path to the listener or signals failure. The
 * listener is one shared field, so a result goes to whichever listener is set when it arrives.
 */
package anda.travel.driver.util;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

public class RouteUtil implements RouteSearch.OnRouteSearchListener {

  /**
   * Each setRouteResultListener call replaces it; while it is null, results are dropped.
   */
  private OnRouteResultListener listener;

  public interface OnRouteResultListener {
    void onRouteFound(DrivePath drivePath);
    void onSearchFailed();
  }

  public void setRouteResultListener(OnRouteResultListener listener){
    this.listener = listener;
  }

  @Override public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

  }

  @Override public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
    // Only result code 1000 counts as success; any other code, a null result or an empty path list
    // ends in onSearchFailed.
    if (i == 1000) {
      if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
        if (driveRouteResult.getPaths().size() > 0) {
          // Only the first path is reported, and any other paths are ignored.
          DrivePath drivePath = driveRouteResult.getPaths().get(0);
          if(listener != null){
            listener.onRouteFound(drivePath);
          }
        } else {
          if (listener != null){
            listener.onSearchFailed();
          }
        }
      } else {
        if (listener != null){
          listener.onSearchFailed();
        }
      }
    } else {
      if (listener != null){
        listener.onSearchFailed();
      }
    }
  }

  @Override public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

  }

  @Override public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

  }

  private static  RouteUtil instance;

  public static RouteUtil getInstance(){
    if(instance == null){
      instance = new RouteUtil();
    }
    return instance;
  }

  private RouteUtil(){

  }


  public void searchDriveRoute(Context context, LatLonPoint start, LatLonPoint end){
    // Each call makes a new RouteSearch, and each one reports back to this instance.
    RouteSearch routeSearch = new RouteSearch(context);
    routeSearch.setRouteSearchListener(this);
    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start,end);
    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
      0,
      null,
      null,"");
    routeSearch.calculateDriveRouteAsyn(query);
  }

}
