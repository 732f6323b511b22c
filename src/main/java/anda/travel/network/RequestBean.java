package anda.travel.network;

/**
 * A server answer in the base library's form: return code (10000 is success), message, the data as
 * JSON text, and when it came.
 */
public class RequestBean {
    private int returnCode;
    private String msg;
    private String data;
    private long returnTime;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }
}
