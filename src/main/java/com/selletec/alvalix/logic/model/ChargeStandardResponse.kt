/*
 * Pairs an error code and a message with one nested ChargeStandard.
 */
package com.selletec.alvalix.logic.model

data class ChargeStandardResponse(val errorCode: Int, val msg: String, val data: ChargeStandard) {

    /**
     * All seven fields are strings, so any arithmetic on them needs parsing first.
     */
    data class ChargeStandard(
        val numberOne: String,
        val numberTwo: String,
        val minuteOne: String,
        val minuteTwo: String,
        val noParkCost: String,
        val moveCost: String,
        val moveWarnCost: String
    )
}
