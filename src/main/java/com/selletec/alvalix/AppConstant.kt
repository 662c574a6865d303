package com.selletec.alvalix

object AppConstant {
    /**
     * Response status code that is treated as an expired login token.
     */
    const val TOKEN_FAILURE: Int = 403;
    const val TOKEN_FAILURE_ERROR: String = "令牌失效"

    const val DEFAULT_ZOOM: Float = 18F

    const val WX_APP_ID: String = "YOUR_WX_APP_ID";
    const val WX_APP_SECRET: String = "YOUR_WX_APP_SECRET";
}
