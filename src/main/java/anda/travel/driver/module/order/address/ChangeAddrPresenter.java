/*
 * Supplies the address picker with the stored province, city and history addresses, and runs
 * keyword searches through the map library's POI search. searchAddress replaces the query field
 * and starts an async search. onPoiSearched accepts only a result whose query equals that latest
 * field. It turns each POI into an AddressVO with title, snippet and coordinates, and pushes the
 * list to the view. Error and empty outcomes become toasts.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.R;
import anda.travel.driver.common.BasePresenter;
import anda.travel.driver.data.user.UserRepository;
import anda.travel.driver.module.vo.AddressVO;
import anda.travel.utils.TypeUtil;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择地址
 */

public class ChangeAddrPresenter extends BasePresenter implements ChangeAddrContract.Presenter, PoiSearch.OnPoiSearchListener {


    /**
     * The view is also the source of the Context the POI search needs.
     */
    ChangeAddrContract.View view;

    //poi搜索
    PoiSearch.Query query;


    UserRepository userRepository;

    @Inject
    public ChangeAddrPresenter(ChangeAddrContract.View view, UserRepository userRepository) {
        this.view = view;
        this.userRepository = userRepository;
    }

    @Override
    public String getProvince() {
        String province = userRepository.getProvince();
        // Falls back to a fixed default when the stored province is null or empty; getCity does
        // the same with its own default.
        return TextUtils.isEmpty(province) ? "福建" : province;
    }

    @Override
    public List<AddressVO> getHistoryAddr() {
        return userRepository.getHistoryAddr();
    }

    @Override
    public String getCity() {
        String city = userRepository.getCity();
        return TextUtils.isEmpty(city) ? "厦门" : city;
    }

    @Override
    public void searchAddress(String city, String keyWord) {
        // Keeping the query in a field lets onPoiSearched tell this search apart from earlier ones
        // still in flight.
        query = new PoiSearch.Query(keyWord, "", TypeUtil.getValue(city));
        // Requests one page of at most 10 results, page index 0.
        query.setPageSize(10);
        query.setPageNum(0);

        PoiSearch poiSearch = new PoiSearch(view.getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // 1000 表示搜索成功
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {
                // A response for an older query is dropped silently. For example, typing "ab" then
                // "abc" means only the "abc" results reach the view.
                if (result.getQuery().equals(query)) {

                    List<AddressVO> addrList = new ArrayList<>();

                    List<PoiItem> poiItems = result.getPois();

                    if (poiItems != null && poiItems.size() > 0) {
                        AddressVO addr;
                        for (PoiItem poi : poiItems) {
                            addr = new AddressVO();
                            addr.setAddress(poi.getTitle());
                            addr.setAddressDetail(poi.getSnippet());

                            LatLonPoint point = poi.getLatLonPoint();
                            addr.setLat(point.getLatitude());
                            addr.setLng(point.getLongitude());

                            addrList.add(addr);
                        }
                    }

                    // An empty list still goes to the view, clearing old results, and is followed
                    // by the no-result toast.
                    view.showAddresses(addrList);
                    if (addrList.isEmpty()) {
                        view.showToastRes(R.string.order_search_no_result);
                    }
                }
            } else {
                // A null result, or one without a query, counts as no result.
                view.showToastRes(R.string.order_search_no_result);
            }
        } else {
            // Any code other than 1000 is shown as a search error.
            view.showToastRes(R.string.order_search_error);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
