/*
 * Wraps the pdr_sn string, the only field of this type.
 */
package com.selletec.alvalix.module.model.bean;

public class PayBean {
    public String pdr_sn;
}
