/*
 * Supplies a HelmetDialog2 listener whose commit callback has no effect.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.HelmetDialog2

class EmptyHelmetDialog2Listener : HelmetDialog2.MyListener {
    override fun onCommitListener() {

    }
}
