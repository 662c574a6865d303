/*
 * A page of messages, each with a type, a link, fault and appeal ids, a time and a title. The
 * fields are private and have only getters, so other code can read these values but not change
 * them.
 */
package com.selletec.alvalix.module.model.bean;

import java.util.List;

public class MessageBean {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String msg_type;
        private String msg_link;
        private String fault_id;
        private String appeal_id;
        private String msg_time;
        private String msg_title;

        public String getMsg_type() {
            return msg_type;
        }

        public String getMsg_link() {
            return msg_link;
        }

        public String getFault_id() {
            return fault_id;
        }

        public String getAppeal_id() {
            return appeal_id;
        }

        public String getMsg_time() {
            return msg_time;
        }

        public String getMsg_title() {
            return msg_title;
        }
    }
}
