/*
 * Loads the cities that have an open offline map and fills in each one's adcode, jianpin, state
 * and size from the offline map manager. The city from the last known location goes first and is
 * flagged as current. The result is cached in cities and shown unless a search keyword is active.
 * search filters that cache by name or jianpin prefix, and each new keyword cancels the previous
 * search. downloadCity hands a city that is not yet downloaded to the repository and then asks the
 * view to post a refresh. OfflineEvent types 10 and 12 reload the list once registerEventBus has
 * been called, and unsubscribe unregisters and cancels the search.
 */
package anda.travel.driver.module.offline;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.entity.OpenCityEntity;
import anda.travel.driver.data.offline.OfflineRepository;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.event.OfflineEvent;
import anda.travel.utils.Logger;
import anda.travel.utils.RxUtil;
import anda.travel.utils.ToastUtil;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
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

public class OfflineListPresenter extends BasePresenter implements OfflineListContract.Presenter {

    OfflineListContract.View view;
    UserRepository userRepository;
    OfflineRepository repository;
    /**
     * Last loaded list. It is null until loadOpenCities finishes; until then search returns an
     * empty list and an empty keyword passes null to showOpenCities.
     */
    List<OpenCityEntity> cities;
    /**
     * The latest keyword passed to search. loadOpenCities shows its result only when this is
     * empty, so a reload does not replace search results on screen.
     */
    String keyword;

    /**
     * Held apart from subscriptions so that a newer search can cancel the older one.
     */
    Subscription searchSubscription;

    @Inject
    public OfflineListPresenter(OfflineListContract.View view,
                                OfflineRepository repository,
                                UserRepository userRepository) {
        this.view = view;
        this.repository = repository;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        loadOpenCities();
    }

    @Override
    public void loadOpenCities() {
        Subscription subscription = repository.getOpenCityList()
                .compose(RxUtil.applySchedulers())
                .map(list -> {
                    List<OpenCityEntity> total = new ArrayList<>();
                    OfflineMapManager manager = repository.getOfflineMapManager();

                    // Only the last known location is read; no new fix is requested. A null
                    // location or an empty city name means no current-city entry is added.
                    AMapLocationClient client = new AMapLocationClient(view.getContext());
                    AMapLocation location = client.getLastKnownLocation();
                    String curr = location == null ? "" : location.getCity();
                    if (!TextUtils.isEmpty(curr)) {
                        // 插入当前城市
                        OfflineMapCity capital = manager.getItemByCityName(curr);
                        if (capital != null) {
                            OpenCityEntity entity = new OpenCityEntity();
                            entity.cityName = capital.getCity();
                            entity.isCurrent = true;
                            entity.adcode = capital.getAdcode();
                            entity.jianpin = capital.getJianpin();
                            entity.state = capital.getState();
                            entity.size = capital.getSize();
                            // The current city goes to index 0 with isCurrent true, which the
                            // adapter uses to place its section headers.
                            total.add(0, entity);
                            repository.print(capital);
                        }
                    }

                    if (list != null && list.size() > 0) {
                        for (OpenCityEntity entity : list) {
                            // Skips entries without a name and the current city, so the current
                            // city is not listed twice. curr is never null here, because a null
                            // location gives an empty string. Entries the manager does not know by
                            // name are dropped. Example: open list [X, Y, Z] with Y as the current
                            // city gives [Y (current), X, Z] when all three are known.
                            if (TextUtils.isEmpty(entity.cityName) || curr.equals(entity.cityName)) {
                                continue;
                            }
                            OfflineMapCity capital = manager.getItemByCityName(entity.cityName);
                            if (capital != null) {
                                entity.adcode = capital.getAdcode();
                                entity.jianpin = capital.getJianpin();
                                entity.state = capital.getState();
                                entity.size = capital.getSize();
                                total.add(entity);
                                repository.print(capital);
                            }
                        }
                    }
                    return total;
                })
                .subscribe(openCities -> {
                    this.cities = openCities;
                    if (TextUtils.isEmpty(keyword)) {
                        view.showOpenCities(openCities);
                    }
                }, throwable -> {
                    handleError(throwable, R.string.network_error, view, userRepository);
                });
        subscriptions.add(subscription);
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void search(String s) {
        keyword = s;
        // Any earlier search is cancelled first, so its late result cannot replace this one.
        cancelSearch();
        if (!TextUtils.isEmpty(s)) {
            searchSubscription = Observable.just(s)
                    .compose(RxUtil.applySchedulers())
                    .map(value -> {
                        List<OpenCityEntity> searchList = new ArrayList<>();
                        if (cities == null) {
                            return searchList;
                        }
                        for (OpenCityEntity entity : cities) {
                            // A city matches when its name contains the keyword or its jianpin
                            // starts with the lowercased keyword. Example: the keyword "BJ"
                            // matches any jianpin that starts with "bj".
                            if (entity.cityName.contains(s)
                                    || entity.jianpin.startsWith(s.toLowerCase())) {
                                searchList.add(entity);
                            }
                        }
                        return searchList;
                    }).subscribe(s1 -> {
                        view.showSearchResult(s1);
                    }, throwable -> {
                        handleError(throwable, R.string.network_error, view, userRepository);
                    });
        } else {
            // An empty keyword restores the cached full list, which is null before the first load.
            view.showOpenCities(cities);
        }
    }

    @Override
    public void cancelSearch() {
        // Does nothing when no search is pending. The field is cleared after unsubscribing, so a
        // repeated call also returns here.
        if (searchSubscription == null) {
            return;
        }
        searchSubscription.unsubscribe();
        searchSubscription = null;
    }

    @Override
    public void downloadCity(OpenCityEntity capital) {
        // States 4 and 1 return without any call, the same states the adapter labels as
        // downloaded.
        if (capital.state == 4 || capital.state == 1) {
            // 已下载
            return;
        }
        Subscription subscription = Observable.just(capital.cityName)
                .compose(RxUtil.applySchedulers())
                .map(cityName -> {
                    // The state is read fresh from the manager instead of from the entity, and the
                    // toggle runs only when it is not 0. postRefresh runs either way. Any
                    // exception in this step shows the download-failed toast instead.
                    int state = repository.getOfflineMapManager().getItemByCityName(cityName).getState();
                    Logger.d("-----> state = " + state);
                    if (state != 0) {
                        repository.asyncDownloadOrPause(cityName);
                    }
                    return cityName;
                }).subscribe(cityName -> {
                    view.postRefresh();
                }, throwable -> {
                    ToastUtil.getInstance().showToast("下载失败");
                });
        subscriptions.add(subscription);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOfflineEvent(OfflineEvent event) {
        // Types 10 and 12 reload the list; every other type is ignored, including 11, which the
        // download screen handles.
        switch (event.type) {
            case 10:
            case 12:
                loadOpenCities();
                break;
        }
    }

    @Override
    public void unsubscribe() {
        // Unregisters from the bus and cancels searchSubscription, which is not part of
        // subscriptions.
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
        cancelSearch();
    }
}
