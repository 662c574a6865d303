/*
 * Persists a logged-in user's profile and session in the default MMKV key-value store and reads
 * parts of it back. saveUserInfo copies each UserBean field under its own string key and marks the
 * session as logged in. getUserId reads one of those keys. clearLoginInfo ends the session by
 * resetting only the login flag, the token and toActive. All methods share one kv instance, so
 * values outlive each call and must be read under exactly the key names used here.
 */
package com.selletec.alvalix.logic.dao

import android.text.TextUtils
import com.selletec.alvalix.logic.model.UserBean
import com.tencent.mmkv.MMKV

object LoginDao {
    /**
     * Fetched once, when LoginDao is first touched; MMKV has to be initialised before then,
     * because defaultMMKV needs the library set up.
     */
    private val kv = MMKV.defaultMMKV()
    /**
     * Overwrites rather than merges: each key takes the bean's current value, so an empty field
     * replaces what was stored, except for the guarded token below.
     */
    fun saveUserInfo(bean: UserBean) {
        kv.encode(
            "deposit_value",
            bean.deposit_value
        )
        kv.encode(
            "need_deposit",
            bean.need_deposit
        )
        kv.encode(
            "has_deposit_card",
            bean.has_deposit_card
        )
        kv.encode(
            "user_id",
            bean.user_id
        )
        // Set here rather than taken from the bean, so any saved profile counts as a login until
        // clearLoginInfo resets it.
        kv.encode(
            "isLogin",
            true
        )
        kv.encode(
            "mobile",
            bean.mobile
        )
        kv.encode(
            "old_mobile",
            bean.old_mobile
        )
        kv.encode(
            "avatar",
            bean.avatar
        )
        kv.encode(
            "nickname",
            bean.nickname
        )
        kv.encode(
            "deposit",
            bean.deposit
        )
        kv.encode(
            "deposit_state",
            bean.deposit_state
        )
        kv.encode(
            "available_deposit",
            bean.available_deposit
        )
        kv.encode(
            "real_name",
            bean.real_name
        )
        kv.encode(
            "identification",
            bean.identification
        )
        kv.encode(
            "verify_state",
            bean.verify_state
        )
        kv.encode(
            "recommend_num",
            bean.recommend_num
        )
        kv.encode(
            "user_state",
            bean.user_state
        )
        kv.encode(
            "available_state",
            bean.available_state
        )
        kv.encode(
            "recommend_num",
            bean.recommend_num
        )
        kv.encode(
            "new_message",
            bean.new_message
        )
        kv.encode(
            "new_coupon",
            bean.new_coupon
        )
        kv.encode(
            "invite_code",
            bean.invite_code
        )
        kv.encode(
            "config_phone",
            bean.config_phone
        )
        kv.encode(
            "operation_explain",
            bean.operation_explain
        )
        kv.encode(
            "deposit_free",
            bean.deposit_free
        )
        kv.encode(
            "is_verifing",
            bean.is_verifing
        )
        kv.encode(
            "is_need_deposit_card",
            bean.is_need_deposit_card
        )
        kv.encode(
            "is_open_deposit_card",
            bean.is_open_deposit_card
        )
        kv.encode(
            "has_deposit_card",
            bean.has_deposit_card
        )
        kv.encode(
            "is_free_riding_card",
            bean.is_free_riding_card
        )
        kv.encode(
            "has_riding_card",
            bean.has_riding_card
        )
        kv.encode(
            "is_open_ride_card",
            bean.is_open_ride_card
        )
        kv.encode(
            "is_blacklist",
            bean.is_blacklist
        )
        kv.encode(
            "is_freeze",
            bean.is_freeze
        )
        kv.encode(
            "is_open_refund",
            bean.is_open_refund
        )
        kv.encode(
            "deposit_available_days",
            bean.deposit_available_days
        )
        kv.encode(
            "riding_available_days",
            bean.riding_available_days
        )
        kv.encode(
            "back_recharge_amount",
            bean.back_recharge_amount
        )
        kv.encode(
            "is_activity_prizes",
            bean.is_activity_prizes
        )
        kv.encode(
            "buy_card_type",
            bean.buy_card_type
        )
        kv.encode(
            "have_invitation",
            bean.have_invitation
        )
        kv.encode(
            "is_binding_wx",
            bean.is_binding_wx
        )
        kv.encode(
            "donation_coupon_available_nums",
            bean.donation_coupon_available_nums
        )

        // TextUtils.isEmpty is true for null or a zero-length string, so a bean without a token
        // keeps the stored one; for example, a stored "abc" plus a bean token of "" leaves "abc".
        if (!TextUtils.isEmpty(bean.token)) {
            kv.encode(
                "token",
                bean.token
            )
        }
        if (!TextUtils.isEmpty(bean.deposit_value)) {
            kv.encode(
                "deposit_value",
                bean.deposit_value
            )
        }
    }

    /**
     * Reads the user_id written by saveUserInfo; if the key is absent, MMKV returns null and the
     * non-null String return type throws, so call this only after a save.
     */
    fun getUserId(): String {
        return kv.decodeString("user_id")
    }

    /**
     * Ends the session without deleting the profile: user_id and the other saved keys stay, so
     * getUserId still returns the last user after this call.
     */
    fun clearLoginInfo() {
        kv.encode("isLogin", false)
        kv.encode("token", "")
        kv.encode("toActive", false)
    }
}
