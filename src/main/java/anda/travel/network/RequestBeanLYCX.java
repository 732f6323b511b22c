package anda.travel.network;

/**
 * A server answer in the lycx gateway's form: code ("ok", "fail" or a number), message, and the
 * data as JSON text.
 */
public class RequestBeanLYCX {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
