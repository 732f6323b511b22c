package anda.travel.driver.data.entity;

import com.amap.api.maps.offlinemap.OfflineMapCity;

import java.util.List;

/**
 * The offline map cities of the download page: the downloading ones first (downloadingCount of
 * them), then the downloaded ones; updataList holds those with an update; hasLoading/hasPausing
 * say whether any download runs or waits.
 */
public class CityList {
    public List<OfflineMapCity> list;
    public int downloadingCount;
    public List<OfflineMapCity> updataList;
    public boolean hasLoading;
    public boolean hasPausing;

    public CityList(List<OfflineMapCity> list, int downloadingCount) {
        this.list = list;
        this.downloadingCount = downloadingCount;
    }
}
