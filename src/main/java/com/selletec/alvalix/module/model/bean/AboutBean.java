/*
 * Contact details as public strings: email, wechat, hotline and web.
 */
package com.selletec.alvalix.module.model.bean;

public class AboutBean {
    public String email;
    public String wechat;
    public String hotline;
    public String web;
}
