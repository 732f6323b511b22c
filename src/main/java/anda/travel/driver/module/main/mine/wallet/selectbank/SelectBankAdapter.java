/*
 * Supplies rows for the bank list. It starts empty with the item_select_bank layout, and for each
 * BankEntity it loads the logo URL into imgLogo through Glide and puts the name in tv_bank.
 */
package anda.travel.driver.module.main.mine.wallet.selectbank;

import anda.travel.adapter.SuperAdapter;
import anda.travel.adapter.internal.SuperViewHolder;
import anda.travel.driver.R;
import anda.travel.driver.data.entity.BankEntity;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SelectBankAdapter extends SuperAdapter<BankEntity> {

    public SelectBankAdapter(Context context) {
        // Starting from an empty list lets showBanks fill it later through replaceAll.
        super(context, new ArrayList<>(), R.layout.item_select_bank);
    }

    @Override
    public void convert(SuperViewHolder holder, int position, int viewType, BankEntity data) {
        Glide.with(getContext()).load(data.getLogoUrl()).into((ImageView) holder.getView(R.id.imgLogo));
        holder.setText(R.id.tv_bank, data.getBankName());
    }
}
