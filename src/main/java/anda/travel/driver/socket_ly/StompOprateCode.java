/*
 * Numeric "type" values from push payloads, which handleOrderPush switches on to choose which
 * event to post.
 */
package anda.travel.driver.socket_ly;

public class StompOprateCode {
    public static final int orderStatusChange = 1000;
    public static final int orderAssigned=1010;
    public static final int grabSuccess=1002;
    public static final int orderCancelled=1006;
    public static final int orderFinished=1012;
    public static final int forceLogout=600;
}
