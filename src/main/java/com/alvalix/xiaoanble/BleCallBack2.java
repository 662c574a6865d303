package com.alvalix.xiaoanble;

/**
 * 蓝牙回调（安全帽状态）
 */
public interface BleCallBack2 {
    /**
     * @param bleHelmetBean 结果码及安全帽状态
     */
    public void result(BleHelmetBean bleHelmetBean);
}
