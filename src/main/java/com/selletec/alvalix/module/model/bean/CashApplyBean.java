/*
 * Result of returnDeposit: a need_apply flag, errorCode, msg, bicycle_sn and order_sn.
 */
package com.selletec.alvalix.module.model.bean;

public class CashApplyBean {
    public int need_apply;
    public int errorCode;
    public String msg;
    public String bicycle_sn;
    public String order_sn;
}
