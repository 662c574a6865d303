/*
 * Wallet state: deposit flags and codes as ints, amounts and counts as strings, and a
 * has_new_coupon flag.
 */
package com.selletec.alvalix.module.model.bean;

public class WalletBean {
    public int deposit_state;
    public int deposit_free;
    public int has_deposit_card;
    public int deposit_card_type;
    public String available_deposit;
    public String present_amount;
    public String coupon_total;
    public String deposit;
    public String deposit_card_num;
    public boolean has_new_coupon;
}
