/*
 * Carries status codes, a message, an event and a nested MoveBean in data, all as public fields.
 */
package com.selletec.alvalix.im.bean;

import com.selletec.alvalix.logic.model.MoveBean;

public class WsIsParkAreaBean {
    public int bicycle_state;
    public MoveBean data;
    public int errorCode;
    public String msg;
    public String event;


    public int order_state;
}
