package com.selletec.alvalix.logic.model

/**
 * The result code of a Bluetooth lock operation; 0 is success.
 */
data class TbtResponse(val code: Int)
