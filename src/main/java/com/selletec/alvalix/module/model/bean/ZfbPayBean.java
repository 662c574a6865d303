/*
 * Holds the body and statement strings for a payment.
 */
package com.selletec.alvalix.module.model.bean;

public class ZfbPayBean {
    public String body;
    public String statement;
}
