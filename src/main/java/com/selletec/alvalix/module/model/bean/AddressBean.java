/*
 * A region's id, name and address, stored as public string fields.
 */
package com.selletec.alvalix.module.model.bean;

public class AddressBean {
    public String region_id;
    public String region_name;
    public String address;
}
