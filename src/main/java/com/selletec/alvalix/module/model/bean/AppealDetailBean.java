/*
 * An order appeal's time, content, image, audit text, two state codes, amounts stored as strings,
 * and lat and lng stored as strings.
 */
package com.selletec.alvalix.module.model.bean;

public class AppealDetailBean {
    public String order_sn;
    public String appeal_time;
    public String appeal_content;
    public String appeal_image;
    public String appeal_audit_content;
    public int appeal_order_state;
    public int appeal_state;
    public String refund_amount;
    public String now_order_amount;
    public String order_amount;
    public String lat;
    public String lng;
}
