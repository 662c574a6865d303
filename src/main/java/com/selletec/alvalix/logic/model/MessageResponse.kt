/*
 * Models a response that wraps its message records one level deep, in data.items, beside an error
 * code and text.
 */
package com.selletec.alvalix.logic.model

data class MessageResponse(val errorCode: Int, val msg: String, val data: MessageListBean) {
    /**
     * Holds the record list under the field name items.
     */
    data class MessageListBean(val items: List<MessageBean>)
    data class MessageBean(
        val msg_id: String,
        val msg_time: String,
        val msg_image: String,
        val msg_title: String,
        val msg_abstract: String,
        val msg_content: String,
        val msg_link: String,
        val msg_type: Int,
        val message_status: Int,
        val order_sn: String,
        val appeal_id: String
    )
}
