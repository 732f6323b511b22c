package anda.travel.driver.ly_driver.event;

/**
 * describe：刷新司机位置
 */
public class UploadDriverLocationEvent {

}
