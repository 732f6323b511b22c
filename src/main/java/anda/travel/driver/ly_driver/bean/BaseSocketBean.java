package anda.travel.driver.ly_driver.bean;

import lombok.Data;

/**
 * The frame of every socket message: its type, message, code, success flag and the id to ack it
 * with.
 */
@Data
public class BaseSocketBean {
    private Integer type;
    private String message;
    private Integer code;
    private Boolean success;
    private String ackId;
}
