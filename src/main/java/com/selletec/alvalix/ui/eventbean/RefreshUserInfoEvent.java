package com.selletec.alvalix.ui.eventbean;

/**
 * @Desaction 刷新用户信息
 */
public class RefreshUserInfoEvent{
}
