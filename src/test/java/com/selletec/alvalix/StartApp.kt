/*
 * A smoke test that launches the app from its launcher entry, runs the looper until a dialog is
 * showing, and prints the visible texts of the screen and its dialogs.
 */
package com.selletec.alvalix

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start: the app from its launcher against the stand-in backend, and what it shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppDriver.launch()
        AppDriver.waitFor { AppDriver.dialog() != null }
        println("\n==== the screen ====\n" + AppDriver.screen() + "\n====================")
    }
}
