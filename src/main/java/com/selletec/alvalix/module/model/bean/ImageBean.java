/*
 * The url of an uploaded image; SubmitInfoPresenter passes it on to its view.
 */
package com.selletec.alvalix.module.model.bean;

public class ImageBean {
    public String url;
}
