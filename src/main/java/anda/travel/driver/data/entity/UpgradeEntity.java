package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): the newest version (isUpgrade 1: newer than the running one).
 */
public class UpgradeEntity {
    public Integer isUpgrade;
    public Integer versionNo;
    public String versionName;
    public String url;
    /** the package's size in bytes (UpgradeManager's download progress) */
    public int size;
    public String content;
    public Integer isForce;
}
