/*
 * Holds order, lock and payment details as public mutable fields, with amounts kept as strings,
 * and supplies a toString for readable output.
 */
package com.selletec.alvalix.logic.model;

public class MoveBean {
    /**
     * Amounts are text, so any arithmetic needs parsing first, and the caller must handle a null
     * or non-numeric value.
     */
    public String move_amount;
    public String need_move;
    public String order_sn;//订单号
    public String user_id;//用户id
    public String msg;

    public String order_id;
    public int type;
    public String title;
    public String lock_sn;//车锁号
    public String coupon_amount;
    public String pay_amount;
    public String user_available_deposit;
    public String order_amount;
    public int errorCode;
    public String bicycle_sn;//单车号
    public int control_result;
    public boolean isPay;
    public int order_state;

    public int need_move_reduction;

    @Override
    public String toString() {
        // Lists string fields in single quotes and numeric or boolean fields bare. type,
        // order_state and need_move_reduction are not included, so they don't appear in this
        // output.
        return "MoveBean{" +
                "move_amount='" + move_amount + '\'' +
                ", need_move='" + need_move + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", user_id='" + user_id + '\'' +
                ", msg='" + msg + '\'' +
                ", order_id='" + order_id + '\'' +
                ", title='" + title + '\'' +
                ", lock_sn='" + lock_sn + '\'' +
                ", coupon_amount='" + coupon_amount + '\'' +
                ", pay_amount='" + pay_amount + '\'' +
                ", user_available_deposit='" + user_available_deposit + '\'' +
                ", order_amount='" + order_amount + '\'' +
                ", errorCode=" + errorCode +
                ", bicycle_sn='" + bicycle_sn + '\'' +
                ", control_result=" + control_result +
                ", isPay=" + isPay +
                '}';
    }
}
