/*
 * Holds one mutable integer state; the var allows changing it in place.
 */
package com.selletec.alvalix.logic.model

data class NetStateBus(var state: Int)
