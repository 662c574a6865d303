/*
 * A recharge option: two amounts kept as strings and present_coupons as an int.
 */
package com.selletec.alvalix.module.model.bean;

public class RechargeBean {
    public String recharge_amount;
    public String real_amount;
    public int present_coupons;
}
