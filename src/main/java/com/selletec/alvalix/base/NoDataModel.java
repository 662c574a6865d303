/*
 * Gson fills these private fields; if the reply has no status, status stays 0.
 */
package com.selletec.alvalix.base;

/**
 * Reply envelope without data: status 0 is success, 99 a lost login.
 */
public class NoDataModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
