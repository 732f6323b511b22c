package anda.travel.driver.data.entity;

import java.io.Serializable;

/**
 * The driver as the server gives it at login and in driver/info: account, token, IM ids, car and
 * profile. isFirst is LoginStatus.IS_FIRST on a first login.
 */
public class DriverEntity implements Serializable {
    public String uuid;
    public String token;
    public String websocketUrl;
    public Integer depend;
    public int isFirst;
    public String mobile;
    public String name;
    public String face;
    public String avatar;
    public String txIdentifier;
    public String txUserSig;
    public String txSupport;
    public String vehicleNo;
    public String plateNum;
    public String vehicleUuid;
    public String vehLvUuid;
    public Integer vehicleType;
    public Integer cate;
    public Integer substitute;
    /** wallet: balance, the part that can be withdrawn, the card withdrawals go to */
    public Double balance;
    public Double canCashAmount;
    public String bankcard;
    public String brandName;
    public String shortName;
    public String carColor;
    public Double score;
    public Double lat;
    public Double lng;
    public Double mileage;
}
