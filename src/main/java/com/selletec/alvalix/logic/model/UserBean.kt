package com.selletec.alvalix.logic.model

/**
 * Holds the user profile as the server returns it; property names keep the snake_case keys so a
 * name-based JSON mapper can fill them without annotations. Money amounts such as deposit,
 * available_deposit and discount_amount stay String and are never parsed here, so formatting and
 * rounding are left to the caller. Flag fields are Int codes, mostly 0 or 1, while available_state
 * is a String code. The meaning of real_name and identification depends on buy_card_type.
 */
data class UserBean(
    val user_id: String,//用户id
    val user_sn: String,//用户编号
    val mobile: String,//用户手机号码
    val old_mobile: String,//旧手机号
    val nickname: String,//用户昵称
    val wx_open_id: String,//微信openid
    val avatar: String,//头像
    val deposit: String,//已交押金金额
    val available_deposit: String,//可用余额 余额
    val back_recharge_amount: String,//无门槛优惠券补贴余额
    val real_name: String,//姓名、buy_card_type为2时为企业名称
    val identification: String,//身份证号、buy_card_type为2时为企业代码
    val available_state: String,//0-不可用 1-可用 2-冻结 3-拉黑
    val recommend_num: String,//推荐人数 (押金数量)
    val deposit_value: String,//当前押金设置数值
    val is_verifing: Int,//实名认证审核中 0-未审核 1-审核中
    val after_days: String,//扫码推荐有效天数
    val config_phone: String,//客服电话
    val operation_explain: String,//运营说明
    val deposit_state: Int,//押金办卡 设置 0 未申请 1已申请
    val verify_state: Int,//实名认证 (0-未认证  1已认证  2-认证失败 3-审核中)
    val invite_code: String,//邀请码
    val has_deposit_card: Int,//是否持有押金卡 0no 1yes
    val has_month_card: Int,//是否持有月卡 0no 1yes
    val need_deposit: Int,//(0-无须押金，1须缴押金)
    val user_state: Int,//用户状态 1正常骑行 2禁止骑行
    val new_message: Int,//是否有未读消息 0-无 1-有
    val discount_amount: String,//可用优惠券 余额
    val donation_coupon_available_nums: Int,//赠送可用优惠券
    val new_coupon: Int,//是否有最新未读优惠券 0-无 1-有
    val deposit_free: Int,//是否免押金用户 0no 1yes
    val has_riding_card: Int,//是否持有畅行卡 0没有 1有
    val is_need_deposit_card: Int,//是否需要购买押金卡 0no 1yes
    val is_open_deposit_card: Int,//是否开通押金卡服务 0no 1yes
    val is_free_riding_card: Int,//是否免费赠送畅行卡 0no 1yes
    val is_open_ride_card: Int,//是否开通畅行卡服务 0no 1yes
    val is_blacklist: Int,//是否黑名单用户 0-否 1-是
    val is_freeze: Int,//是否冻结中 0 否 1 是
    val is_open_refund: Int,//是否开通退押金服务 0no 1yes
    val deposit_available_days: Int,//押金卡剩余时长 天数
    val riding_available_days: Int,//畅行卡剩余时长 天数
    val riding_available_nums: Int,//畅行卡剩余次数
    val coupon_available_nums: Int,//优惠券总数量 含募捐券
    val is_activity_prizes: Int,//是否参加抽奖活动 0no 1yes
    val is_recharge_gift: Int,//是否充值优惠用户 0no 1yes
    val have_invitation: Int,//是否有好友邀请赠送时长 0-否 1-是
    val is_binding_wx:Int,//是否绑定微信
    val buy_card_type:Int,
    val token: String,//用户token
)
