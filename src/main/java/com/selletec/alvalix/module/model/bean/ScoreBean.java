/*
 * A score record: an int type plus credit_point, unsettled_order, Illegal_order and explain
 * strings.
 */
package com.selletec.alvalix.module.model.bean;

public class ScoreBean {
    public int type;
    public String credit_point;
    public String unsettled_order;
    public String Illegal_order;
    public String explain;
}
