/*
 * Manages offline map downloads through the AMap OfflineMapManager and decides whether the driver
 * should be reminded to download. The manager is built with this object as its listener, so
 * download, update and removal callbacks arrive here, get logged and become OfflineEvent posts on
 * the default EventBus. The manager is created lazily: destroy releases and clears it, and
 * getOfflineMapManager rebuilds it through create. The reminder mode and the time of the last
 * postponement live in SP; setLaterRemind and setNotRemind write them and getIfCheckRemind reads
 * them.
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

@Singleton
public class OfflineRepository
        implements OfflineSource, OfflineMapManager.OfflineMapDownloadListener {

    // 提醒模式 不提醒
    private static final int REMIND_NOT = 1;

    // 提醒模式 稍后 24 小时 提醒一次
    private static final int REMIND_LATER = 2;

    // 离线地图 是否提醒 SharedPreferences 关键字
    private static final String OFFLINE_REMIND = "OFFLINE_REMIND";

    // 离线地图 先不下载 时间戳 SharedPreferences 关键字
    private static final String OFFLINE_TIMESTAMP = "OFFLINE_TIMESTAMP";

    // 离线地图下载管理器
    OfflineMapManager mOfflineMapManager;

    UserRepository mUserRepository;
    OfflineApi mOfflineApi;
    SP mSP;

    @Inject
    public OfflineRepository(UserRepository ur, OfflineApi oa, SP sp){
        // Passing this as the listener is what routes onDownload, onRemove and onCheckUpdate to
        // this class.
        mOfflineMapManager = new OfflineMapManager(LitePalApplication.getContext(),this);
        mUserRepository = ur;
        mOfflineApi = oa;
        mSP = sp;
    }

    /**
     * 按城市名下载离线地图
     * @param city 当前城市
     */
    @Override
    public void asyncDownloadOrPause(String city){
        try {
            // Going through getOfflineMapManager rebuilds a manager cleared by destroy; an
            // AMapException is only logged, so the caller gets no failure signal.
            getOfflineMapManager().downloadByCityName(city);
        } catch (AMapException e) {
            e.printStackTrace();
            Logger.log("-----> asyncDownloadOrPause出现异常！");
        }
    }

    @Override
    public void create() {
        if (mOfflineMapManager == null) {
            mOfflineMapManager = new OfflineMapManager(LitePalApplication.getContext(), this);
        }
    }

    @Override
    public void destroy() {
        if (mOfflineMapManager != null) {
            mOfflineMapManager.destroy();
        }
        // Clearing the field lets create, and so getOfflineMapManager, build a new manager later.
        mOfflineMapManager = null;
    }

    @Override
    public boolean getIfCheckRemind() {
        // A missing key reads as 0, which matches neither mode and falls to the default, so a
        // driver who never chose is reminded.
        int status = mSP.getInt(OFFLINE_REMIND,0);
        switch (status) {

            // 不提醒
            case REMIND_NOT:
                return false;

            // 稍后 每天提醒一次
            case REMIND_LATER:

                long timestampLast = mSP.getLong(OFFLINE_TIMESTAMP);
                long timestampNow = System.currentTimeMillis();
                // 判断 两个时间戳 相差时间是否大于 24小时
                if (Math.abs(timestampNow - timestampLast) > 60 * 60 * 1000 * 24) {
                    return true;
                } else {
                    return false;
                }

            // 需要提醒
            default:
                return true;
        }
    }

    @Override
    public OfflineMapManager getOfflineMapManager() {
        // create only builds a manager when the field is null, so this returns the same manager
        // until destroy runs.
        create();
        return mOfflineMapManager;
    }

    @Override
    public Observable<List<OpenCityEntity>> getOpenCityList() {
        return mOfflineApi.getOpenCityList();
    }

    @Override
    public void onCheckUpdate(boolean hasNew, String name) {
        Logger.log("onCheckUpdate："
                + "\nhasNew = " + hasNew
                + "\nname = " + name);
    }

    @Override
    public void onDownload(int status, int completeCode, String name) {

        Logger.log("onDownload："
                + "\nstatus = " + status
                + "\ncompleteCode = " + completeCode
                + "\nname = " + name);

        int newStatus;

        // 下载成功
        if (completeCode == 100) {
            newStatus = 12;
        } else {
            newStatus = 11;
        }

        EventBus.getDefault().post(new OfflineEvent(newStatus));
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        Logger.log("onRemove："
                + "\nsuccess = " + success
                + "\nname = " + name
                + "\ndescribe = " + describe);

        // Only a successful removal posts an event (code 10); a failure is just logged.
        if (success) {
            EventBus.getDefault().post(new OfflineEvent(10));
        }
    }

    @Override
    public void print(OfflineMapCity city) {
        if (city == null) {
            Logger.log("为空！！！");
            return;
        }
        Logger.log("city=" + city.getCity()
                + "\nurl=" + city.getUrl()
                + "\nversion=" + city.getVersion()
                + "\nadcode=" + city.getAdcode()
                + "\ncode=" + city.getCode()
                + "\nJianping=" + city.getJianpin()
                + "\nPinyin=" + city.getPinyin()
                + "\ncompleteCode=" + city.getcompleteCode()
                + "\nsize=" + city.getSize()
                + "\nstate=" + city.getState());
    }

    @Override
    public void setLaterRemind() {
        // 稍后提醒（24小时提醒一次）
        mSP.put(OFFLINE_REMIND, Integer.valueOf(REMIND_LATER));

        // Storing the current time restarts the 24-hour window that getIfCheckRemind measures
        // from.
        mSP.put(OFFLINE_TIMESTAMP, Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * Leaves the stored timestamp untouched; mode REMIND_NOT makes getIfCheckRemind ignore it.
     */
    @Override
    public void setNotRemind() {
        // 不需要提醒
        mSP.put(OFFLINE_REMIND, Integer.valueOf(REMIND_NOT));
    }

    @Override
    public boolean syncIsNotDownloaded(String name) {
        Logger.log("-----> city = " + name);

        // The method returns true only when no city in this downloaded list matches name.
        ArrayList<OfflineMapCity> list = getOfflineMapManager().getDownloadOfflineMapCityList();

        Logger.log("-----> list.size = " + (list == null ? 0 : list.size()));

        for (OfflineMapCity city : list) {

            Logger.log("-----> cityName = " + city.getCity());

            // 这里 需要注意包含问题
            // 如：石家庄 是 石家庄市 相当于同一个城市
            // 所以这里判断 两次即可解决
            if (city.getCity().equals(name)
                    || city.getCity().startsWith(name)
                    || name.startsWith(city.getCity())) {
                // Either string being a prefix of the other counts as a match, so the reverse
                // case, list entry 石家庄 with name 石家庄市, also returns false; an empty name matches
                // the first entry.
                return false;
            }
        }

        return true;
    }
}
