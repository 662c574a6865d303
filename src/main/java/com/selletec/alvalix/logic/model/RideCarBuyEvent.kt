/*
 * Declares a class with no members, whose instances carry no data beyond their type.
 */
package com.selletec.alvalix.logic.model

class RideCarBuyEvent
