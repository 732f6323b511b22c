/*
 * Wraps a received new-order socket bean in an event object, with accessors generated by Lombok.
 */
package anda.travel.driver.ly_driver.event;

import anda.travel.driver.ly_driver.bean.NewOrderSocketBean;

import lombok.Data;

@Data
public class NewOrderEvent {
    private NewOrderSocketBean socketBean;

    public NewOrderEvent(NewOrderSocketBean socketBean) {
        this.socketBean = socketBean;
    }
}
