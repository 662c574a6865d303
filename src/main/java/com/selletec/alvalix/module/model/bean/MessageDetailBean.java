/*
 * A fault entry's bicycle_sn, time, nickname, fault and repair types, image, processed code and
 * double lat and lng.
 */
package com.selletec.alvalix.module.model.bean;

public class MessageDetailBean {
    public String bicycle_sn;
    public String add_time;
    public String nickname;
    public String fault_type;
    public String fault_image;
    public String repair_type;
    public int processed;
    public double lat;
    public double lng;
}
