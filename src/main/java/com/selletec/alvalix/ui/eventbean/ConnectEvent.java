/*
 * Empty class with no fields; its type alone carries meaning.
 */
package com.selletec.alvalix.ui.eventbean;

public class ConnectEvent{
}
