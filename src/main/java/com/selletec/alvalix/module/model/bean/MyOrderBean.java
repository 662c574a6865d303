/*
 * A list of orders, each with order_id, order_sn, an amount string and add_time.
 */
package com.selletec.alvalix.module.model.bean;

import java.util.List;

public class MyOrderBean {
    public List<DataBean> items;

    public static class DataBean {
        public String order_id;
        public String order_sn;
        public String order_amount;
        public String add_time;
    }
}
