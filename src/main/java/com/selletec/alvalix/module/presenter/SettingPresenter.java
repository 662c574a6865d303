/*
 * A presenter for the settings view whose lifecycle hooks do nothing: it creates no model and
 * saves no state.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.module.contact.SettingContact;

public class SettingPresenter extends BasePresenter<SettingContact.View> {

    @Override
    public void onCreate() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
