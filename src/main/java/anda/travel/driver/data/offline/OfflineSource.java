/*
 * Declares the offline-map calls. They start or pause a city's download, form a create and destroy
 * pair, read and set the download reminder choice, and give access to AMap's OfflineMapManager.
 * The open cities come back as an Observable, while the other queries return plain values.
 */
package anda.travel.driver.data.offline;

import anda.travel.driver.api.OfflineApi;
import anda.travel.driver.data.entity.OpenCityEntity;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.utils.Logger;
import anda.travel.utils.SP;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;
import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;
import rx.Observable;

/**
 * What the repository offers (its overridden methods).
 */
public interface OfflineSource {

    void asyncDownloadOrPause(String city);

    void create();

    void destroy();

    boolean getIfCheckRemind();

    OfflineMapManager getOfflineMapManager();

    Observable<List<OpenCityEntity>> getOpenCityList();




    void print(OfflineMapCity city);

    void setLaterRemind();

    void setNotRemind();

    /**
     * Returns a plain boolean rather than an Observable, so the answer is computed on the calling
     * thread.
     */
    boolean syncIsNotDownloaded(String name);
}
