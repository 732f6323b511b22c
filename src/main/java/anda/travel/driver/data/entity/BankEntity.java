/*
 * Bank name and logo URL, whose getters pass the public fields through TypeUtil.getString rather
 * than returning them raw.
 */
package anda.travel.driver.data.entity;

import anda.travel.utils.TypeUtil;

/**
 * 银行实体
 */

public class BankEntity {


    public String bankName;

    public String logoUrl;


    public String getBankName() {
        return TypeUtil.getString(bankName);
    }

    public String getLogoUrl() {
        return TypeUtil.getString(logoUrl);
    }


}
