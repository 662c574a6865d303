package com.selletec.alvalix.logic.model

/**
 * Being a data class, equals, hashCode and copy cover every property, including the two activity
 * lists and coupon_info. Two beans match only when all of these match too. Elapsed trip time can
 * be taken from now_time minus start_time, both server values, so the device clock does not affect
 * it. For example, 1000 minus 400 gives 600 in whatever unit the server uses.
 */
data class CarBean(
    val bicycle_id: String,//车辆id
    val bicycle_sn: String,//车辆编号，如：F008392
    val type: Int,//车辆类型; 0:自行车; 1:电单车; 2:轻型摩托车
    val last_used_time: String,//最后使用时间
    val region_id: Int,//车辆所属区域ID，非0时车辆区域为全运营
    val region_name: String,//车辆所属区域名
    val region_city_code: String,
    val lock_sn: String,//车锁ID
    val lat: Double,//纬度
    val lng: Double,//经度
    val icon_url: String,//车辆图标地址
    val electric: String,//电量
    val mileage: String,//当前骑行的里程。精确到1位小数，公里为单位（仅行程中的车辆返回该字段）
    val distance: String,//距离您 {$distance}km
    val region_charge_time: String,//区域收费梯度（时间；分钟计时）
    val region_charge_fee: String,//区域收费梯度（费用；分钟计时）
    val surplus_time: String,//预约剩余时间
    val y_end_time: Long,//停车结束时间
    val surplus_reserve_minute: Int, //绑定车辆预定剩余时间(分钟)
    val now_time: Long,//服务器当前时间戳
    val start_time: Long,//行程开始时间戳
    val amount: String,//当前收费金额
    val order_sn: String,//行程符号，仅行程中的车辆返回该字段
    val charging: String,//是否在充电
    val order_state: Int,//订单状态; 1:预定/行程中; 2:已预定超时 ; 3:已完成行程
    val position_status: Int,//计费状态; 1:计费中 ; 2:暂停计费; 3:免计费区 ; 4:停车结束
    val use_time: Int,
    val control_result: Int,//车锁状态,1:开锁中;2:开锁延迟;3:已开锁;4:开锁失败
    val first_minute: Int,//阶梯计费（分钟）
    val need_deposit: Int,
    val is_scenic: Int,//是否开启景区模式
    val is_helmet: Int,//0:允许不带头盔 1:需要头盔
    val is_recharge: Int,//是否显示充值
    val suspect_fault: Int,//车辆异常.0:正常 1:疑似故障车 2:疑似待运调度车
    val min_usage_amount: String,//车辆最低骑行金额
    val temporary_parking_time: Int,//临时停车倒计时
    val first_minute_amount: Double,//阶梯一费用（元）
    val second_minute_amount: Double,//阶梯二费用（元）
    val deposit: Double,
    val temporary_parking_auto_lock: Int,//临时停车时间归0时自动上锁 0:不自动上锁 1:自动上锁
    val temporary_parking_auto_lock_time: String,//临停自动上锁总时长
    val activity_info: List<OrderDetailResponse.ActiveBean>,
    val activity_fixed_info: List<OrderDetailResponse.ActiveBean>,
    val coupon_info: CouponInfoBean
) {


}
