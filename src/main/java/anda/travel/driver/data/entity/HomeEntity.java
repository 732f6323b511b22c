package anda.travel.driver.data.entity;

/**
 * Server data (read by fastjson): the home page's figures of the day, the order under way and the
 * dispatch in progress (the last two as the server sends them; HomePageVO reads them).
 */
public class HomeEntity {
    public Long systemTime;
    public Long onWorkTime;
    public Integer countComplete;
    public Double income;
    public Object orderDetailBean;
    public Object driverDispatchLog;
}
