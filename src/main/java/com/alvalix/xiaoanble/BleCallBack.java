package com.alvalix.xiaoanble;

/**
 * 蓝牙回调
 */
public interface BleCallBack {
    /**
     * @param   code 结果码
     */
    public void result(int code);
}
