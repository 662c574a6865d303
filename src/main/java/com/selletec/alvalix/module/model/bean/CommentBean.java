/*
 * A comment tag's id and name, plus an isCheck flag.
 */
package com.selletec.alvalix.module.model.bean;

public class CommentBean {
    public String comment_tag_id;
    public String comment_tag_name;
    public boolean isCheck;
}
