/*
 * Holds an optional step string; the no-argument constructor leaves step null.
 */
package com.selletec.alvalix.ui.eventbean;

public class RequestEvent{

    public String step;

    public RequestEvent() {
    }

    public RequestEvent(String step) {
        this.step = step;
    }
}
