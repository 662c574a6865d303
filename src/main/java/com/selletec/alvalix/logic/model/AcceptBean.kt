/*
 * Holds a repair_id; it is a var, so it can be reassigned after construction.
 */
package com.selletec.alvalix.logic.model

data class AcceptBean(var repair_id: String)
