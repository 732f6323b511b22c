/*
 * List adapter for address rows. Each row shows the address title and its detail in the item
 * layout passed to the constructor.
 */
package anda.travel.driver.module.order.address;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.module.vo.AddressVO;

import android.content.Context;

import java.util.ArrayList;

/**
 * 选择地址
 */

public class ChangeAddrAdapter extends SuperAdapter<AddressVO> {

    public ChangeAddrAdapter(Context context, int layoutResId) {
        // Starts with an empty list; the activity fills it later with replaceAll.
        super(context, new ArrayList<>(), layoutResId);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AddressVO item) {
        holder.setText(R.id.tv_addr, item.getAddress())
                .setText(R.id.tv_detail, item.getAddressDetail());
    }
}
