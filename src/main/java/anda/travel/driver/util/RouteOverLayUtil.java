/*
 * Draws a driving route on an AMap map and keeps handles to what it added, so the route can be
 * hidden or removed later. drawRoute flattens every step polyline of the DrivePath into
 * routePoints and into one PolylineOptions that starts at the start point and ends at the end
 * point. It then either draws one line in the route colour or, when traffic colouring is on and
 * the steps carry TMC data, hands off to drawTrafficPolylines, which cuts the route into segments
 * coloured by congestion. Every line goes through addPolyline, which records it in polylines for
 * clearOverlays. getBounds reads routePoints, so it covers the route shape only after drawRoute
 * has run.
 */
package anda.travel.driver.util;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLayUtil {
    private AMap map;
    private DrivePath drivePath; // 路径规划的方案
    private List<LatLng> routePoints;  // 路径规划的路径点
    /**
     * Rebuilt on each drawRoute call and used only when the route is drawn as a single plain line.
     */
    private PolylineOptions polylineOptions;
    protected boolean markersVisible = true;
    /**
     * All TMC entries of all steps, joined in step order; drawTrafficPolylines uses their
     * distances one after another along routePoints.
     */
    private List<TMC> tmcs;  // 路径规划中的交通路况信息

    protected List<Marker> markers = new ArrayList<>();
    protected List<Polyline> polylines = new ArrayList<>();
    protected LatLng startPoint;
    protected LatLng endPoint;

    private List<Marker> passMarkers = new ArrayList<>();
    private List<LatLonPoint> wayPoints; // 路径规划中的途径点
    private boolean trafficEnabled = true;
    /**
     * Stroke width for both the plain and the traffic lines; a width of 0 makes drawRoute draw
     * nothing.
     */
    private float lineWidth = 17;

    public RouteOverLayUtil(AMap map, DrivePath drivePath, LatLng startPoint,
                            LatLng endPoint, List<LatLonPoint> wayPoints) {
        this.map = map;
        this.drivePath = drivePath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.wayPoints = wayPoints;
    }

    private int getRouteColor() {
        return Color.parseColor("#3E88F5");
    }

    private void initPolylineOptions() {
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        polylineOptions.color(getRouteColor()).width(lineWidth);
    }

    private void drawPolyline() {
        addPolyline(polylineOptions);//添加路线的图层
    }

    public void setTrafficEnabled(boolean trafficEnabled) {
        this.trafficEnabled = trafficEnabled;
    }

    /**
     * The box holds the start, the end and every way point, plus every route point once drawRoute
     * has filled routePoints; startPoint and endPoint must be non-null.
     */
    public LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(new LatLng(startPoint.latitude, startPoint.longitude));
        b.include(new LatLng(endPoint.latitude, endPoint.longitude));
        if (wayPoints != null && wayPoints.size() > 0) {
            for (int i = 0; i < wayPoints.size(); i++) {
                b.include(new LatLng(wayPoints.get(i).getLatitude(),
                        wayPoints.get(i).getLongitude()));
            }
        }
        if (routePoints != null && routePoints.size() > 0) {
            for (int i = 0; i < routePoints.size(); i++) {
                b.include(new LatLng(routePoints.get(i).latitude, routePoints.get(i).longitude));
            }
        }
        return b.build();
    }

    /*
     * 设置途径点marker是否显示
     */
    public void setPassMarkersVisible(boolean vis) {
        try {
            if (null != passMarkers && passMarkers.size() > 0) {
                for (int i = 0; i < passMarkers.size(); i++) {
                    passMarkers.get(i).setVisible(vis);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void drawRoute() {
        // Runs before the guards, so the options are reset even when nothing gets drawn.
        initPolylineOptions();
        try {
            if (map == null) {
                return;
            }
            if (lineWidth == 0) return;
            if (drivePath == null) return;
            // New lists on each call, so a second drawRoute does not add to the previous shape;
            // lines drawn earlier stay on the map until clearOverlays.
            routePoints = new ArrayList<LatLng>();
            tmcs = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            // The options line runs start, then every step point in order, then end, while
            // routePoints holds only the step points.
            polylineOptions.add(startPoint);//把起点加进去

            for (DriveStep step : drivePaths) {
                List<LatLonPoint> latlonpoints = step.getPolyline();
                List<TMC> tmcSeg = step.getTMCs();
                tmcs.addAll(tmcSeg);
                for (LatLonPoint latlonpoint : latlonpoints) {
                    polylineOptions.add(toLatLng(latlonpoint));
                    routePoints.add(toLatLng(latlonpoint));
                }
            }
            polylineOptions.add(endPoint);//终点加进去

            // Traffic colouring needs at least one TMC; with none, or with traffic turned off, the
            // route is drawn as one line in the route colour.
            if (trafficEnabled && tmcs.size() > 0) {
                drawTrafficPolylines(tmcs);
            } else {
                drawPolyline();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * 去掉DriveLineOverlay上的线段和标记。
     */
    public void clearOverlays() {
        // Removes the route lines and pass markers from the map; passMarkers is emptied, while
        // markers and polylines keep their entries.
        try {
            for (Marker marker : markers) {
                marker.remove();
            }
            for (Polyline line : polylines) {
                line.remove();
            }
            if (null != passMarkers && passMarkers.size() > 0) {
                for (int i = 0; i < passMarkers.size(); i++) {
                    passMarkers.get(i).remove();
                }
                passMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏或者显示此线路的图标。
     *
     * @param isVisible 图标是否可见
     */
    public void setMarkersVisible(boolean isVisible) {
        try {
            // The flag is stored even when there are no markers to update.
            markersVisible = isVisible;
            if (null != markers && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(isVisible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks routePoints adding up straight-line distance, and closes a segment each time the
     * running total reaches the current TMC's distance. The segment is drawn in the colour of that
     * TMC's status, and the next one starts from the closing point. Dotted lines join startPoint
     * to the first route point and the last route point to endPoint, because those legs are not
     * part of the step polylines.
     */
    private void drawTrafficPolylines(List<TMC> tmcSection) {
        if (map == null) return;
        if (null == routePoints || routePoints.size() <= 0) return;
        if (null == tmcSection || tmcSection.size() <= 0) return;
        LatLng routeLatlng = routePoints.get(0); // 路线上的第一个点
        List<LatLng> latlngs = new ArrayList<LatLng>();  // 某段路线的形状点集合
        addPolyline(new PolylineOptions().
                add(startPoint, routeLatlng).setDottedLine(true));//把起点到第一个点的连线也画出来了
        addPolyline(new PolylineOptions().
                add(routePoints.get(routePoints.size() - 1), endPoint).setDottedLine(true)); // 最后一个路线点到终点的连线

        double drivePathDistance = 0.0;//累计的路线距离
        // Index of the TMC being filled; the loop stops once all TMCs are used, even if route
        // points remain.
        int k = 0;
        for (int i = 0; i < routePoints.size(); i++) {
            if (k >= tmcSection.size())
                break;
            TMC tmc = tmcSection.get(k);//循环中的信息
            LatLng curLatLng = routePoints.get(i);
            double longDouble = AMapUtils.calculateLineDistance(routeLatlng, curLatLng);
            drivePathDistance = drivePathDistance + longDouble;

            // Going more than 1 m past the TMC distance means its boundary lies inside the segment
            // just walked. Example: TMC distance 100 with 80 m already counted and a next segment
            // of 50 m gives 130; delta is 30, so the split point is placed 20 m along that
            // segment.
            if (drivePathDistance > tmc.getDistance() + 1) {
                double delta = drivePathDistance - tmc.getDistance();
                curLatLng = interpolate(routeLatlng, curLatLng, longDouble - delta);
                latlngs.add(curLatLng);
                routeLatlng = curLatLng;
                // Revisits the same route point, so the rest of the segment, from the split point
                // on, counts toward the next TMC.
                i--;
            } else {
                latlngs.add(curLatLng);
                routeLatlng = curLatLng;
            }

            // A segment closes at the TMC boundary or at the final route point.
            if (drivePathDistance >= tmc.getDistance() || i == routePoints.size() - 1) {
                // When the last TMC closes before the route ends, the remaining route points are
                // added so they are drawn in that TMC's colour.
                if (k == tmcSection.size() - 1 && i < routePoints.size() - 1) {
                    for (int j = i + 1; j < routePoints.size(); j++) {
                        LatLng rpLL = routePoints.get(j);
                        latlngs.add(rpLL);
                    }
                }
                k++;

                // The status text picks the colour: green, yellow, red and a dark red for the four
                // known states, and a blue for any other.
                if (tmc.getStatus().equals("畅通")) {
                    addPolyline(new PolylineOptions().addAll(latlngs).width(lineWidth).color(Color.GREEN));
                } else if (tmc.getStatus().equals("缓行")) {
                    addPolyline(new PolylineOptions().addAll(latlngs).width(lineWidth).color(Color.YELLOW));
                } else if (tmc.getStatus().equals("拥堵")) {
                    addPolyline(new PolylineOptions().addAll(latlngs).width(lineWidth).color(Color.RED));
                } else if (tmc.getStatus().equals("严重拥堵")) {
                    addPolyline(new PolylineOptions().addAll(latlngs).width(lineWidth).color(Color.parseColor("#990033")));
                } else {
                    addPolyline(new PolylineOptions().addAll(latlngs).width(lineWidth).color(Color.parseColor("#537edc")));
                }
                latlngs.clear();
                // The closing point starts the next segment, so neighbouring coloured lines share
                // an endpoint and leave no gap.
                latlngs.add(curLatLng);
                drivePathDistance = 0;
            }

            if (i == routePoints.size() - 1) {
                //到终点的最后不足一个tmc的一段
                addPolyline(new PolylineOptions().add(curLatLng, endPoint).setDottedLine(true));
            }
        }
    }

    private LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Every polyline this class draws passes through here so clearOverlays can remove it later;
     * map must be non-null, which drawRoute checks first.
     */
    private void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }

        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    /**
     * Moves from a toward b by the given metres, as a fraction of the straight-line distance
     * applied separately to latitude and longitude; 20 m on a 50 m segment gives the point two
     * fifths of the way along.
     */
    private LatLng interpolate(final LatLng a, final LatLng b, final double distance) {
        double d = AMapUtils.calculateLineDistance(a, b);
        double f = distance / d;
        return new LatLng(a.latitude + (b.latitude - a.latitude) * f
                , a.longitude + (b.longitude - a.longitude) * f);
    }

}
