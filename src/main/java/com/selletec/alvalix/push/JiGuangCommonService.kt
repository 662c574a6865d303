package com.selletec.alvalix.push

import cn.jpush.android.service.JCommonService

/**
 * 推送 的公共服务
 */
class JiGuangCommonService : JCommonService()
