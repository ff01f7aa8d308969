/*
 * Immutable event whose fields are both final and set in the constructor. Because data is untyped,
 * receivers must cast it according to code.
 */
package com.evterio.zhaoqing.bus;

/**
 * RxBus上传递的事件：code区分事件，data是附带的数据。
 */
public class BusEvent {
    private final int code;
    private final Object data;

    public BusEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
