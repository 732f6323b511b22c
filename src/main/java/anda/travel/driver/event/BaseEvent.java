package anda.travel.driver.event;

/**
 * An EventBus event: a type and up to three values. Readers use two names for each: type/code,
 * obj/data (first value), value/extra (second), and flag (third); both names hold the same value.
 */
public class BaseEvent {
    public int type;
    public int code;
    public Object obj;
    public Object data;
    public Object value;
    public Object extra;
    public Object flag;

    public BaseEvent(int type) {
        this.type = type;
        this.code = type;
    }

    public BaseEvent(int type, Object obj) {
        this(type);
        this.obj = obj;
        this.data = obj;
    }

    public BaseEvent(int type, Object obj, Object value) {
        this(type, obj);
        this.value = value;
        this.extra = value;
    }

    public BaseEvent(int type, Object obj, Object value, Object flag) {
        this(type, obj, value);
        this.flag = flag;
    }
}
