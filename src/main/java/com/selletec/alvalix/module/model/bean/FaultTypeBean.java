/*
 * A fault type's id and name, plus an isCheck flag.
 */
package com.selletec.alvalix.module.model.bean;

public class FaultTypeBean {
    public String fault_type_id;
    public String fault_type_name;
    public boolean isCheck;
}
