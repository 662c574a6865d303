/*
 * Holds a result code and two helmet flags, passed back through BleCallBack2.
 */
package com.alvalix.xiaoanble;

/**
 * 结果码及安全帽状态
 */
public class BleHelmetBean {
    public int code;
    public int helmet6React;
    public int helmet6Lock;

    public BleHelmetBean(int code, int helmet6React, int helmet6Lock) {
        this.code = code;
        this.helmet6React = helmet6React;
        this.helmet6Lock = helmet6Lock;

    }

    /**
     * With this constructor both helmet fields keep Java's default of 0.
     */
    public BleHelmetBean(int code) {
        this.code = code;
    }
}
