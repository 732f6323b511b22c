/*
 * Address record with a display name, a detail line and optional coordinates. Extending LitePal's
 * DataSupport lets it be stored through that ORM, and Serializable lets it pass between
 * components.
 */
package anda.travel.driver.module.vo;

import anda.travel.utils.TypeUtil;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class AddressVO extends DataSupport implements Serializable {

    private String address;
    private String addressDetail;
    /**
     * Boxed Double so that an unset coordinate stays null instead of 0.0.
     */
    private Double lat;
    private Double lng;

    /**
     * Routed through TypeUtil.getString instead of returning the raw field.
     */
    public String getAddress() {
        return TypeUtil.getString(address);
    }

    public String getAddressDetail() {
        return TypeUtil.getString(addressDetail);
    }

    public Double getLat() {
        return lat;
    }

    /**
     * Yields a map LatLng only when both coordinates are set. For example, lat=30.2 with lng=null
     * returns null, so callers must handle a missing position.
     */
    public LatLng getLatLng() {
        if (lat != null && lng != null) return new LatLng(lat, lng);
        return null;
    }

    public Double getLng() {
        return lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "AddressVO{" +
                ", address='" + address + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                '}';
    }
}
