/*
 * Pairs the address-picker presenter and view. The presenter supplies the starting province, city
 * and history and runs searches. The view shows history, city, header and results, and handles a
 * chosen address.
 */
package anda.travel.driver.module.order.address;

import anda.travel.driver.common.impl.IBasePresenter;
import anda.travel.driver.common.impl.IBaseView;
import anda.travel.driver.module.vo.AddressVO;

import android.content.Context;

import java.util.List;

/**
 * 选择地址
 */

public interface ChangeAddrContract {

    interface Presenter extends IBasePresenter {

        String getProvince();

        List<AddressVO> getHistoryAddr();

        String getCity();

        /**
         * Returns nothing; results arrive later through View.showAddresses, and failures as toasts
         * on the view.
         */
        void searchAddress(String city, String query);
    }

    interface View extends IBaseView<Presenter>{


        //更新头部位置信息
        void updateHeader();

        //显示历史地址
        void showHistory();

        void showCity();

        //选择完毕之后，发送地址事件并关闭界面
        void onAddressSelected(AddressVO addr);



        Context getContext();

        void showAddresses(List<AddressVO> addrList);
    }
}
