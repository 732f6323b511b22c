package anda.travel.driver.ly_driver.bean;

import lombok.Data;

/**
 * A socket message the app sends: the frame of BaseSocketBean with its data.
 */
@Data
public class BaseSocketModel {
    private int type;
    private String message;
    private int code;
    private boolean success;
    private Object data;

    public BaseSocketModel(int type, String message, int code, boolean success, Object data) {
        this.type = type;
        this.message = message;
        this.code = code;
        this.success = success;
        this.data = data;
    }
}
