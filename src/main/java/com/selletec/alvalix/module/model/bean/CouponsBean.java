/*
 * A list of coupons, each with a description, a unit, a failure_time, a double number and a used
 * flag.
 */
package com.selletec.alvalix.module.model.bean;

import java.util.List;

public class CouponsBean {
    public List<DataBean> data;

    public static class DataBean {
        public String description;
        public String unit;
        public String failure_time;
        public double number;
        public boolean used;
    }
}
