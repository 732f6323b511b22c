/*
 * Holds the server's system configuration in memory and in SP storage, and answers settings with
 * local defaults. init must be called first, because each lookup reaches the static sp on first
 * use. getConfig then loads the stored entity once and keeps it, and setConfig replaces both
 * copies. Getters fall back to defaults when the config or a field is missing or cannot be parsed.
 */
package anda.travel.driver.util;

import anda.travel.driver.R;
import anda.travel.driver.data.entity.SysConfigEntity;
import anda.travel.utils.PhoneUtil;
import anda.travel.utils.SP;

import android.content.Context;
import android.text.TextUtils;

public class SysConfigUtils {

  private static final String SYS_CONFIG_KEY = "SYS_CONFIG";

  private static Context appContext;
  private static SP sp;
  private SysConfigEntity config;

  private static SysConfigUtils instance;

  private SysConfigUtils(){

  }

  public static void init(Context context){
    appContext = context;
    sp = new SP(context);
  }

  public static SysConfigUtils getInstance(){
    if(instance == null){
      instance = new SysConfigUtils();
    }

    return instance;
  }

  /**
   * Saved so the value is still there after a restart, where getConfig finds it after init.
   */
  public void setConfig(SysConfigEntity config){
    this.config = config;
    sp.putObject(SYS_CONFIG_KEY,config);
  }

  public String getOrderReportNotice(Context context) {
    getConfig();
    return this.config != null && !TextUtils.isEmpty(this.config.getOrderReportExplain())
        ? this.config.getOrderReportExplain()
        : context.getString(R.string.report_notice);
  }

  public int getNaviStrategy(){
    SysConfigEntity config = getConfig();
    int strategy = 0;
    try{
      // A null config or non-numeric text throws, and the catch turns that into the default 0; for
      // example "abc" gives 0.
      strategy = Integer.valueOf(config.getNaviStrategy());
    } catch (Exception e){
      e.printStackTrace();
    }
    return strategy;
  }

  public String getServerPhone(){
    getConfig();
    // Falls back to the contact_phone resource, read through the context given to init.
    return config != null && !TextUtils.isEmpty(this.config.getServerPhone())
        ? this.config.getServerPhone()
        : appContext.getResources().getString(R.string.contact_phone);
  }

  /**导航重试的阀值，默认60.
   */
  public int getNaviRetryThreshold(){
    SysConfigEntity config = getConfig();
    int threshold = 60;
    try{
       threshold = Integer.valueOf(config.getNaviRetryThreshold());
    } catch (Exception e){
      e.printStackTrace();
    }
    return threshold;
  }

  public SysConfigEntity getConfig() {
    if(config == null){
      config = sp.getObject(SYS_CONFIG_KEY, SysConfigEntity.class);
    }
    return config;
  }

  public double getCashFee() {
    getConfig();
    if (config != null && config.getCashFee() != null) {
      try {
        // Fee text that cannot be parsed returns 1.0, the same as a missing fee.
        return Double.valueOf(this.config.getCashFee());
      } catch (Exception e) {
        e.printStackTrace();
        return 1.0;
      }
    }
    return 1.0;
  }

  public void callServer(Context context) {
    PhoneUtil.callPhone(context, getServerPhone());
  }
  /**导航重试失败次数的阀值，默认2 */
  public int getNaviRetryFailThreshold() {
    SysConfigEntity config = getConfig();
    int threshold = 2;
    try{
      threshold = Integer.valueOf(config.getNaviRetryFailThreshod());
    } catch (Exception e){
      e.printStackTrace();
    }
    return threshold;
  }
}
