/*
 * Drives the offline-map download screen. It reads the downloading and downloaded city lists from
 * the OfflineMapManager held by the repository, merges them into one CityList with flags for
 * active, paused and updatable cities, and hands that list to the view. The bulk actions (pause
 * all, update all, download all) and the single-city actions all work on that manager, and each
 * bulk action clears its button selection when it succeeds. reload stores its last CityList in a
 * field that updateAll and downloadAll read, so those two act on whatever the latest reload
 * produced. Once registerEventBus has been called, OfflineEvent types 10, 11 and 12 trigger a
 * fresh reload.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.CityList;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

/**
 * 离线地图下载页面 Presenter
 */
public class OfflineDownloadPresenter extends BasePresenter implements OfflineDownloadContract.Presenter {

    OfflineDownloadContract.View view;
    UserRepository userRepository;
    OfflineRepository repository;

    /**
     * Last list delivered by reload. It is null until the first reload succeeds, and while it is
     * null the map steps of updateAll and downloadAll do nothing.
     */
    CityList cityList;

    @Inject
    public OfflineDownloadPresenter(OfflineDownloadContract.View view,
                                    OfflineRepository repository,
                                    UserRepository userRepository) {
        this.view = view;
        this.repository = repository;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Each call to subscribe rebuilds the list from the manager.
        reload();
    }

    /**
     * Registration is kept apart from subscribe, so the caller decides when OfflineEvents start
     * causing reloads; unsubscribe unregisters.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reload() {
        // A single dummy item starts the chain so the manager queries run inside it. Any exception
        // thrown there reaches handleError with the network error message.
        Subscription subscription = Observable.just((Object) null)
                .compose(RxUtil.<Object>applySchedulers())
                .map(value -> {
                    OfflineMapManager manager = repository.getOfflineMapManager();
                    ArrayList<OfflineMapCity> downloadingCityList = manager.getDownloadingCityList();
                    ArrayList<OfflineMapCity> downloadOfflineMapCityList = manager.getDownloadOfflineMapCityList();

                    // Downloading cities come first, then downloaded ones, and downloadingCount
                    // marks the split that downloadAll relies on. Example: downloading [A, B] and
                    // downloaded [C, D] give list [A, B, C, D] with downloadingCount 2.
                    List<OfflineMapCity> list = new ArrayList<>();
                    if (downloadingCityList != null) {
                        list.addAll(downloadingCityList);
                    }
                    if (downloadOfflineMapCityList != null) {
                        list.addAll(downloadOfflineMapCityList);
                    }
                    CityList cityList = new CityList(list, downloadingCityList == null ? 0 : downloadingCityList.size());
                    boolean loading = false;
                    boolean pausing = false;
                    // The flags are assigned only when at least one city is downloading; otherwise
                    // they keep CityList's initial values. Example: A in state 0 and B in state 3
                    // set both hasLoading and hasPausing to true. The loop stops once both are
                    // true, because further cities cannot change either flag.
                    if (downloadingCityList != null && downloadingCityList.size() > 0) {
                        for (OfflineMapCity city : downloadingCityList) {
                            switch (city.getState()) {
                                case 0:
                                case 2:
                                    // 计入下载中
                                    loading = true;
                                    break;
                                case 3:
                                case 5:
                                    // 计入暂停
                                    pausing = true;
                                    break;
                                default:
                                    break;
                            }
                            if (loading && pausing) {
                                break;
                            }
                        }
                        cityList.hasLoading = loading;
                        cityList.hasPausing = pausing;
                    }
                    // Collects downloaded cities in state 7. updataList is set only when at least
                    // one city matches. Example: C in state 7 and D in another state give
                    // updataList [C].
                    if (downloadOfflineMapCityList != null && downloadOfflineMapCityList.size() > 0) {
                        ArrayList<OfflineMapCity> arrayList = new ArrayList<>();
                        for (OfflineMapCity city : downloadOfflineMapCityList) {
                            // 需要更新的城市
                            if (city.getState() == 7) {
                                arrayList.add(city);
                            }
                        }
                        if (arrayList.size() > 0) {
                            cityList.updataList = arrayList;
                        }
                    }
                    return cityList;
                })
                .subscribe(cityList -> {
                    // The list is cached for updateAll and downloadAll before the view is updated.
                    this.cityList = cityList;
                    view.showCityList(cityList);
                }, throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                });
        subscriptions.add(subscription);
    }

    @Override
    public void startDownload(String cityName) {
        // startDownload and pauseDownload make the same toggle call. Which effect it has is
        // decided inside asyncDownloadOrPause, not here.
        repository.asyncDownloadOrPause(cityName);
    }

    @Override
    public void pauseDownload(String cityName) {
        repository.asyncDownloadOrPause(cityName);
    }

    @Override
    public void pauseAll() {
        Subscription subscription = Observable.just((Object) null)
                .compose(RxUtil.applySchedulers())
                .map(value -> {
                    OfflineMapManager manager = repository.getOfflineMapManager();
                    // The pause-all button is deselected only when stop returns normally; the
                    // error handler ignores failures.
                    manager.stop();
                    return value;
                })
                .subscribe(value -> {
                    view.setPauseAllSelected(false);
                }, throwable -> {
                });
        subscriptions.add(subscription);
    }

    @Override
    public void updateAll() {
        Subscription subscription = Observable.just((Object) null)
                .compose(RxUtil.applySchedulers())
                .map(value -> {
                    // Uses the updataList cached by the last reload, not a fresh query. An
                    // AMapException for one city is caught inside updateCity, so the loop goes on
                    // to the next city.
                    if (cityList != null && cityList.updataList != null && cityList.updataList.size() > 0) {
                        for (OfflineMapCity city : cityList.updataList) {
                            updateCity(city.getCity());
                        }
                    }
                    return value;
                })
                .subscribe(value -> {
                    view.setUpdateAllSelected(false);
                }, throwable -> {
                });
        subscriptions.add(subscription);
    }

    @Override
    public void updateCity(String cityName) {
        // An AMapException is printed and not rethrown, so callers cannot tell whether the update
        // started.
        try {
            repository.getOfflineMapManager().updateOfflineCityByName(cityName);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCity(String cityName) {
        // Removes the named city's offline data through the manager. The outcome is only logged,
        // and the list is not reloaded here.
        Subscription subscription = Observable.just(cityName)
                .compose(RxUtil.applySchedulers())
                .map(s -> {
                    OfflineMapManager manager = repository.getOfflineMapManager();
                    manager.remove(s);
                    return s;
                })
                .subscribe(s -> {
                    Logger.i("删除：" + s);
                }, throwable -> {
                    Logger.i("删除失败");
                });
        subscriptions.add(subscription);
    }

    @Override
    public void downloadAll() {
        Subscription subscription = Observable.just((Object) null)
                .compose(RxUtil.applySchedulers())
                .map(value -> {
                    // Only the first downloadingCount entries are checked, which reload placed
                    // first. A city whose state is neither 0 nor 2 goes through the shared download/pause
                    // call again.
                    if (cityList != null
                            && cityList.list != null
                            && cityList.downloadingCount > 0) {
                        // 重新下载下载列表中未处于下载状态的城市
                        int downloadingCount = cityList.downloadingCount;
                        ArrayList<OfflineMapCity> list = new ArrayList<>();
                        list.addAll(cityList.list);
                        // The loop is also bounded by list.size(). Example: downloadingCount 2 and
                        // list [A (state 0), B (state 3), C] check only A and B, and only B is
                        // passed to pauseDownload.
                        for (int i = 0; i < list.size() && i < downloadingCount; i++) {
                            OfflineMapCity city = list.get(i);
                            if (city.getState() != 0 && city.getState() != 2) {
                                Logger.d("-----> 重新下载：" + city.getCity());
                                pauseDownload(city.getCity());
                            }
                        }
                    }
                    return value;
                })
                .subscribe(value -> {
                    view.setDownloadAllSelected(false);
                }, throwable -> {
                });
        subscriptions.add(subscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        // Types 10, 11 and 12 each rebuild the list; every other type is ignored. Events are
        // delivered on the main thread.
        switch (event.type) {
            case 10:
            case 11:
            case 12:
                reload();
                break;
            default:
                break;
        }
    }
}
