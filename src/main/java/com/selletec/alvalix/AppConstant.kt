/*
 * Holds app-wide constants and static accessors: getUserId and saveUser pass straight through to
 * LoginDao, while getSign reads the "token" string from the default MMKV store and returns an
 * empty string when none is saved.
 */
package com.selletec.alvalix

import com.selletec.alvalix.logic.dao.LoginDao
import com.selletec.alvalix.logic.model.UserBean
import com.tencent.mmkv.MMKV

object AppConstant {
    const val TOKEN_FAILURE: Int = 403;
    const val TOKEN_FAILURE_ERROR: String = "令牌失效"

    const val DEFAULT_ZOOM: Float = 18F

    const val WX_APP_ID: String = "YOUR_WX_APP_ID";
    const val WX_APP_SECRET: String = "YOUR_WX_APP_SECRET";

    /** The old screens send these two with each request as "user_id" and "sign". */
    @JvmStatic
    fun getUserId(): String = LoginDao.getUserId()

    @JvmStatic
    fun getSign(): String = MMKV.defaultMMKV().decodeString("token", "")

    @JvmStatic
    fun saveUser(bean: UserBean) = LoginDao.saveUserInfo(bean)
}
