/*
 * A page of wallet records, each with a deposit type, payment name, available amount and add time,
 * all as strings.
 */
package com.selletec.alvalix.module.model.bean;

import java.util.List;

public class WalletDetailBean {
    public List<DataBean> items;

    public static class DataBean {
        public String deposit_type;
        public String pdl_payment_name;
        public String pdl_available_amount;
        public String pdl_add_time;
    }
}
