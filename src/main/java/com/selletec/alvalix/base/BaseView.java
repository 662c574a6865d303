/*
 * Declares the show and hide dialog calls that each view type must provide.
 */
package com.selletec.alvalix.base;

public interface BaseView {
    void showDialog();

    void hideDialog();
}
