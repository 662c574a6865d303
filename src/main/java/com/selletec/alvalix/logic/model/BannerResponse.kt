/*
 * Pairs an integer error code and a message with a list of nested BannerBean entries.
 */
package com.selletec.alvalix.logic.model

data class BannerResponse(val errorCode: Int, val msg: String, val data: List<BannerBean>) {

    data class BannerBean(
        val article_id: String,
        val image: String,
        val page_type: Int,
        val url_obj: String,
        val position: String
    )
}
