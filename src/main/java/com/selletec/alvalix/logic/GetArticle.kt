/*
 * Returns the getArticle response as a success Result, without inspecting its error code.
 */
package com.selletec.alvalix.logic

import com.selletec.alvalix.logic.network.MyNetWork

suspend fun getArticleBlock(data: Map<String, String>) =
    MyNetWork.getArticle(data).run {
        Result.success(this)
    }
