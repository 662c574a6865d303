/*
 * Robolectric tests of the number extensions: mobile and ID card checks, thousands grouping and
 * duration formatting.
 */
package com.selletec.alvalix.extension

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberTest {

    @Test
    fun phoneAndIdNumberChecks() {
        assertTrue("13800138000".isMobile())
        assertFalse("23800138000".isMobile())
        assertFalse("1380013800".isMobile())
        assertTrue("11010519491231002X".isIDCard())
        assertTrue("110105491231002".isIDCard())
        // A lower-case x as the check character is rejected, while the upper-case X above passes;
        // the 15-digit form is also accepted.
        assertFalse("11010519491231002x".isIDCard())
    }

    @Test
    fun amountsAndDurations() {
        assertEquals("-1,234,567", (-1234567).toNumericString())
        // 125 seconds is 2 minutes and 5 seconds, each padded to two digits.
        assertEquals("02' 05''", durationFormat(125))
    }
}
