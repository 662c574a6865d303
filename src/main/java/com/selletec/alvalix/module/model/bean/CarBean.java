/*
 * A bicycle's sn, electric and mileage as strings; it is Serializable, so Java serialization can
 * write and read it.
 */
package com.selletec.alvalix.module.model.bean;

import java.io.Serializable;

public class CarBean implements Serializable {
    public String bicycle_sn;
    public String electric;
    public String mileage;
}
