/*
 * Wraps an error code and message around one article bean.
 */
package com.selletec.alvalix.logic.model

data class ArticleResponse(val errorCode: Int, val msg: String, val data: ArticleBean)
