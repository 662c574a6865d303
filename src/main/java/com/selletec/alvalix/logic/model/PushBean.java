/*
 * Carries a single public int type field and nothing else.
 */
package com.selletec.alvalix.logic.model;

public class PushBean {

    public int type;
}
