/*
 * Carries one PushBean in a public field as a single event object.
 */
package com.selletec.alvalix.ui.eventbean;

import com.selletec.alvalix.logic.model.PushBean;

public class PushBeanEvent{

    public PushBean bean;

    public PushBeanEvent(PushBean bean) {
        this.bean = bean;
    }
}
