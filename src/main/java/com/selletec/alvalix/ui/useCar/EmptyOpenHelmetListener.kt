/*
 * Supplies an OpenHelmetDialog listener whose commit callback has no effect.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.widget.dialog.OpenHelmetDialog

class EmptyOpenHelmetListener : OpenHelmetDialog.MyListener {
    override fun onCommitListener() {

    }

}
