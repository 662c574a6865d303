/*
 * Re-exposes the imported convertImeiToAddr String extension as a top-level function here.
 */
package com.alvalix.xiaoanble

import com.selletec.alvalix.extension.convertImeiToAddr as imeiToAddr

fun convertImeiToAddr(imei: String): String = imei.imeiToAddr()
