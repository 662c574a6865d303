/*
 * Gson fills the private fields by reflection. A reply without a status field leaves it at 0,
 * which handleResult counts as success.
 */
package com.selletec.alvalix.base;

/**
 * Reply envelope {status, msg, data}.
 */
public class BaseModel<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
