/*
 * A deposit card rule: its id, name, sale amount and free name, all strings.
 */
package com.selletec.alvalix.module.model.bean;

public class DepositCardBean {
    public String rule_id;
    public String rule_name;
    public String rule_sale_amount;
    public String rule_free_name;
}
