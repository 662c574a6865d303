/*
 * Holds an article's title and content as two immutable strings.
 */
package com.selletec.alvalix.logic.model

data class ArticleBean(val article_title: String, val article_content: String)
