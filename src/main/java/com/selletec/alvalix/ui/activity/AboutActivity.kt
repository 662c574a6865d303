/*
 * Declares a screen that inherits everything from BaseActivity and adds no members.
 */
package com.selletec.alvalix.ui.activity

import com.selletec.alvalix.BaseActivity

class AboutActivity : BaseActivity(){
}
