/*
 * Wraps each backend request of the app in one method. Each method packs the caller's arguments
 * into a fresh string-to-string map, usually with the stored user id and sign from AppConstant,
 * and sends it through the UserService proxy together with the app version code. Data-returning
 * calls pass through RxHelper.handleResult() and an RxObserver whose doNext goes to onSuccess and
 * whose doError goes to onFailure. NoDataModel calls set io and main-thread schedulers themselves
 * and branch on the status field: 0 succeeds, 99 posts a LogoutEvent on the RxBus instead of
 * calling back, and any other value fails with the server's message and status. No method returns
 * a value or keeps its subscription, so every outcome reaches the caller only through the
 * DataCallback.
 */
package com.selletec.alvalix.module.model;

import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.common.ApiServiceManager;
import com.selletec.alvalix.AppConstant;
import com.selletec.alvalix.common.RxHelper;
import com.selletec.alvalix.common.RxObserver;
import com.selletec.alvalix.ui.eventbean.LogoutEvent;
import com.selletec.alvalix.module.model.bean.AboutBean;
import com.selletec.alvalix.module.model.bean.AddressBean;
import com.selletec.alvalix.module.model.bean.AdvBean;
import com.selletec.alvalix.module.model.bean.AppealDetailBean;
import com.selletec.alvalix.logic.model.ArticleBean;
import com.selletec.alvalix.module.model.bean.AvatarBean;
import com.selletec.alvalix.module.model.bean.CarBean;
import com.selletec.alvalix.module.model.bean.CarLocationBean;
import com.selletec.alvalix.module.model.bean.CarUseFeeBean;
import com.selletec.alvalix.module.model.bean.CashApplyBean;
import com.selletec.alvalix.module.model.bean.CheckLockBean;
import com.selletec.alvalix.logic.model.SmsCode;
import com.selletec.alvalix.module.model.bean.CommentBean;
import com.selletec.alvalix.module.model.bean.CouponsBean;
import com.selletec.alvalix.im.bean.CurrentOrderBean;
import com.selletec.alvalix.module.model.bean.DepositBean;
import com.selletec.alvalix.module.model.bean.DepositCardBean;
import com.selletec.alvalix.module.model.bean.FaultTypeBean;
import com.selletec.alvalix.logic.model.GiftBean;
import com.selletec.alvalix.module.model.bean.ImageBean;
import com.selletec.alvalix.module.model.bean.MessageBean;
import com.selletec.alvalix.module.model.bean.MessageDetailBean;
import com.selletec.alvalix.logic.model.MoveBean;
import com.selletec.alvalix.module.model.bean.MyOrderBean;
import com.selletec.alvalix.logic.model.OpenLockBean;
import com.selletec.alvalix.logic.model.OrderDetailResponse.OrderDetailBean;
import com.selletec.alvalix.logic.model.ParkAreaBean;
import com.selletec.alvalix.module.model.bean.PayBean;
import com.selletec.alvalix.logic.model.PayInfoResponse.PayInfoBean;
import com.selletec.alvalix.logic.model.ReChargePay;
import com.selletec.alvalix.module.model.bean.RechargeBean;
import com.selletec.alvalix.logic.model.ReturnCarResponse.ReturnBean;
import com.selletec.alvalix.module.model.bean.ScoreBean;
import com.selletec.alvalix.logic.model.SpotBean;
import com.selletec.alvalix.module.model.bean.TbtKeyBean;
import com.selletec.alvalix.logic.model.UserBean;
import com.selletec.alvalix.logic.model.VersionBean;
import com.selletec.alvalix.module.model.bean.WalletBean;
import com.selletec.alvalix.module.model.bean.WalletDetailBean;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;
import com.selletec.alvalix.module.model.service.UserService;
import com.selletec.alvalix.utils.CommonUtil;
import com.eightbitlab.rxbus.Bus;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The only state this class holds is the service proxy. One instance can serve many requests at
 * once because each method builds its own map and observer. Nothing here orders the callbacks of
 * overlapping requests, so a caller that fires two requests must not assume their results come
 * back in call order.
 */
public class UserModel {
    /**
     * Built once per UserModel by asking the shared ApiServiceManager instance for a UserService
     * implementation. Every method below sends through this one proxy, and it is never reassigned,
     * so each instance issues all its requests through the same object.
     */
    private UserService sService = ApiServiceManager.getInstance().create(UserService.class);

    //发送验证码
    public void getCode(String mobile, final DataCallback<SmsCode> callback) {
        // Sends only the mobile number and the version code. No user id or sign goes with this
        // request, so it does not depend on AppConstant holding a session and can run before
        // login.
        sService.sendRegisterCode(mobile, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<SmsCode>() {
            @Override
            protected void doNext(SmsCode bean) {
                // The SmsCode produced by the composed chain is handed to the caller unchanged;
                // this class stores nothing from it.
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                // Logs the message and code at error level before forwarding them, so a failed
                // code request shows up in the log even when the caller's onFailure ignores it.
                Logger.e("doError  " + message + "   code " + code);
                callback.onFailure(message, code);
            }
        });
    }

    //注册
    public void register(String mobile, String code, String lat, String lng, final DataCallback<UserBean> callback) {
        // The new user's mobile, SMS code and position are sent as given. lat and lng stay
        // strings, so whatever format the caller produced is exactly what the server receives.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("lat", lat);
        map.put("lng", lng);
        // Like getCode and login, this request carries no session fields, only the map and the
        // version code.
        sService.register(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<UserBean>() {
            @Override
            protected void doNext(UserBean bean) {
                // The UserBean returned on registration goes straight to the caller; nothing is
                // written into AppConstant here.
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //登录
    public void login(String mobile, String code, final DataCallback<UserBean> callback) {
        // Only mobile and code are sent. The returned UserBean is the caller's to keep, because
        // this method writes no user id or sign into AppConstant; later calls that read
        // AppConstant see whatever the caller stores from this result.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        sService.login(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<UserBean>() {
            @Override
            protected void doNext(UserBean bean) {
                // The bean from the server is the only thing passed on; no local login state
                // changes here.
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取用户信息
    public void getUserInfo(String userId, String sign, final DataCallback<UserBean> callback) {
        // Here the user id and sign come from the arguments rather than from AppConstant, so the
        // caller can query with credentials that have not yet been stored, for example those just
        // returned by login.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("sign", sign);
        sService.getUserInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<UserBean>() {
            @Override
            protected void doNext(UserBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //上传头像
    public void updateAvatar(String avatar, final DataCallback<AvatarBean> callback) {
        // User id and sign are read from AppConstant at the moment of the call, so the values sent
        // are whatever is stored when this line runs. avatar travels as an ordinary string field,
        // since the map holds strings only.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", AppConstant.getUserId());
        map.put("sign", AppConstant.getSign());
        map.put("avatar", avatar);
        // The same handleResult pattern as the calls above, merely split over several lines; the
        // result type here is AvatarBean.
        sService.updateAvatar(map, CommonUtil.getVersionCode())
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<AvatarBean>() {
                    @Override
                    protected void doNext(AvatarBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    //修改昵称
    public void editName(String nickname, final DataCallback<NoDataModel> callback) {
        // Builds the map for a nickname change: the session fields plus the new nickname. The
        // endpoint called is updateInfo, which suggests other profile fields could go through it
        // too, but only nickname is sent here.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", AppConstant.getUserId());
        map.put("sign", AppConstant.getSign());
        map.put("nickname", nickname);
        // NoDataModel calls do not compose handleResult. Instead they subscribe on the io
        // scheduler and observe on the Android main thread, so the network work leaves the UI
        // thread and the callback can update views directly.
        sService.updateInfo(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    // Errors raised by the transport or by RxObserver arrive here with a message
                    // and code and go straight to onFailure.
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 is the one success value. For example, a response with status 0
                        // calls onSuccess with the whole model, message included.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 is treated as an ended session. A LogoutEvent with the
                            // server message and the flag 1 is sent on RxBus, and the callback is
                            // not called at all, so a caller waiting for this request hears
                            // neither success nor failure.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Any other status, for example 3, becomes onFailure(msg, 3), so the
                            // caller gets the server's own status as the code rather than a
                            // transport code.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //获取地图车辆信息
    public void getNearCarList(String lat, String lng, String zoom, final DataCallback<List<CarBean>> callback) {
        // Has no user id or sign, so nearby bikes can be listed without a session. zoom is sent
        // next to the position as the caller gives it; any meaning it has for how many bikes come
        // back is decided by the server.
        Map<String, String> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("zoom", zoom);
        // The endpoint is getBicycleLocation. The result is a list of CarBean, handed over as one
        // value rather than item by item.
        sService.getBicycleLocation(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<CarBean>>() {
            @Override
            protected void doNext(List<CarBean> list) {
                callback.onSuccess(list);
            }

            @Override
            protected void doError(String message, int code) {
                // Logged at error level before forwarding, as in getCode.
                Logger.e("doError  " + message + "   code " + code);
                callback.onFailure(message, code);
            }
        });
    }

    //获取站内信列表
    public void getMessageList(String page, final DataCallback<MessageBean> callback) {
        // page is passed through as a string. The method does no paging itself, so the caller must
        // track which page to ask for next and how to merge the results.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        // Sent to the getMessages endpoint; the whole page comes back as one MessageBean.
        sService.getMessages(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<MessageBean>() {
            @Override
            protected void doNext(MessageBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取我的订单列表
    public void getOrderList(String page, final DataCallback<MyOrderBean> callback) {
        // Same keys as getMessageList, added in a different order. Insertion order into a HashMap
        // does not change which fields are sent.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("page", page);
        // Calls getOrders; the paged result arrives as a single MyOrderBean.
        sService.getOrders(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<MyOrderBean>() {
            @Override
            protected void doNext(MyOrderBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取用户余额押金信息
    public void getWalletInfo(final DataCallback<WalletBean> callback) {
        // Sends only the two session fields. Balance and deposit figures come back in one
        // WalletBean, so a screen showing both needs just this one request.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.getWalletInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<WalletBean>() {
            @Override
            protected void doNext(WalletBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取余额明细
    public void getWalletDetail(String page, final DataCallback<WalletDetailBean> callback) {
        // The detail list is paged like the message and order lists, with page, sign and user_id
        // as the only fields.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.getWalletDetail(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<WalletDetailBean>() {
            @Override
            protected void doNext(WalletDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取优惠券列表
    public void getCouponList(String page, final DataCallback<CouponsBean> callback) {
        // Current coupons, paged. The result type is shared with getExpiredList.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        // The CouponsBean reaches the caller unchanged; no filtering by date or state happens
        // here.
        sService.getCouponList(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CouponsBean>() {
            @Override
            protected void doNext(CouponsBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取券包过期列表
    public void getExpiredList(String page, final DataCallback<CouponsBean> callback) {
        // Same arguments and the same CouponsBean type as getCouponList, but a different endpoint.
        // A caller showing both tabs can reuse one adapter type for the two results.
        Map<String, String> map = new HashMap<>();
        map.put("page", page);
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.getExpiredList(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CouponsBean>() {
            @Override
            protected void doNext(CouponsBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //关于我们
    public void getAbout(final DataCallback<AboutBean> callback) {
        // Sends the session fields only. The endpoint called is contact, even though the result is
        // typed AboutBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.contact(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<AboutBean>() {
            @Override
            protected void doNext(AboutBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取故障类型
    public void getFaultTypeList(final DataCallback<List<FaultTypeBean>> callback) {
        // Asks for the list of fault types with just the session fields.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.getFaultType(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<FaultTypeBean>>() {
            @Override
            protected void doNext(List<FaultTypeBean> list) {
                // Whatever list reaches doNext is passed on unchanged, including one with no
                // entries.
                callback.onSuccess(list);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }


    //提交故障
    public void addFault(String lng, String lat, String bicycleSn, String faultType, String faultContent, String faultImage,
                         final DataCallback<NoDataModel> callback) {
        // The fault report goes out as eight string fields. fault_image is a single string, so any
        // picture must already be in string form before this call; this method uploads nothing
        // itself.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("bicycle_sn", bicycleSn);
        map.put("fault_type", faultType);
        map.put("fault_content", faultContent);
        map.put("fault_image", faultImage);
        // A NoDataModel call, so the io and main-thread schedulers are set right here instead of
        // by handleResult.
        sService.addFault(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Success only on status 0; the model is forwarded as is.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // On status 99 the report is dropped from the caller's point of view:
                            // only the LogoutEvent goes out, and the callback stays silent.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status, for
                            // example onFailure(msg, 2) for status 2.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //获取故障详情
    public void getMessageDetail(String faultId, final DataCallback<MessageDetailBean> callback) {
        // Sends fault_id to the getFaultInfo endpoint. The result is typed MessageDetailBean, so
        // fault details are read through that bean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("fault_id", faultId);
        sService.getFaultInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<MessageDetailBean>() {
            @Override
            protected void doNext(MessageDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取投诉详情
    public void getAppealDetail(String appealId, final DataCallback<AppealDetailBean> callback) {
        // appeal_id selects which complaint to load. Keys match the other detail requests: the
        // session fields plus one id.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("appeal_id", appealId);
        sService.getAppealInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<AppealDetailBean>() {
            @Override
            protected void doNext(AppealDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取订单详情
    public void getOrderDetail(String orderId, final DataCallback<OrderDetailBean> callback) {
        // order_id is the key used here, while the payment, comment and return calls use order_sn.
        // The two are different fields and should not be swapped.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("order_id", orderId);
        sService.getOrderDetail(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<OrderDetailBean>() {
            @Override
            protected void doNext(OrderDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //根据城市和经纬度获取停车区域信息
    public void parkingArea(String cityName, String lat, String lng, final DataCallback<ParkAreaBean> callback) {
        // Sends the city name along with the position. getNearbyParkingArea sends only the
        // position, without session fields, yet returns the same ParkAreaBean type.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("city_name", cityName);
        sService.parkingArea(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ParkAreaBean>() {
            @Override
            protected void doNext(ParkAreaBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //更换手机号
    public void updatePhone(String mobile, String code, String realName, String identity, final DataCallback<NoDataModel> callback) {
        // Changing the phone number sends the new mobile and its code together with real name and
        // identity number, all as strings in one request.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("real_name", realName);
        map.put("identity", identity);
        // Uses the NoDataModel status branch; no result data beyond status and message reaches the
        // caller.
        sService.updateMobile(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 means the change was accepted; the stored session fields are
                        // left untouched by this method.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 ends the session through the RxBus event instead of
                            // reporting a failure.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Any other status passes the server message on, so the caller can
                            // show why the change was refused.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //实名验证
    public void identity(String realName, String identity, final DataCallback<NoDataModel> callback) {
        // Real-name check with name and identity number only. identityVerify below uses different
        // key names and adds images, so the two requests are not interchangeable.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("real_name", realName);
        map.put("identity", identity);
        // Same threading and status branch as the other NoDataModel calls.
        sService.identity(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        if (model != null && model.getStatus() == 0) {
                            // Only status 0 reaches onSuccess.
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 triggers the LogoutEvent and leaves the callback uncalled.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses carry the server's message and status to onFailure.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }


    //缴纳押金
    public void deposit(String deposit, final DataCallback<DepositBean> callback) {
        // deposit is the amount as a string and is sent without any local check. The DepositBean
        // result is handed back for the caller to act on.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("deposit", deposit);
        // Uses the handleResult pattern, so there is no status branch or LogoutEvent in this
        // method.
        sService.deposit(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<DepositBean>() {
            @Override
            protected void doNext(DepositBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }


    //芝麻认证
    public void zhima(final DataCallback<ZfbPayBean> callback) {
        // Sends only the session fields and gets back the same ZfbPayBean type that zfbPay
        // returns.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.zhima(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ZfbPayBean>() {
            @Override
            protected void doNext(ZfbPayBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //充值
    public void charging(String amount, final DataCallback<DepositBean> callback) {
        // amount is sent as given. The result type is DepositBean, the same as deposit, so both
        // flows can feed the same next step in the caller.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("amount", amount);
        sService.charging(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<DepositBean>() {
            @Override
            protected void doNext(DepositBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取充值支付信息
    public void rechargePayMoney(final DataCallback<ReChargePay> callback) {
        // Asks for recharge payment information with only the session fields; the ReChargePay
        // result is forwarded unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.rechargePayMoney(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ReChargePay>() {
            @Override
            protected void doNext(ReChargePay bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //微信支付
    public void wxPay(String pdrSn, final DataCallback<WxPayBean> callback) {
        // Sends pdr_sn to wxPayChargeDeposit and hands back the WxPayBean. Starting the payment in
        // the WeChat client is left to the caller, as nothing here does it.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("pdr_sn", pdrSn);
        sService.wxPayChargeDeposit(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<WxPayBean>() {
            @Override
            protected void doNext(WxPayBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //支付宝支付
    public void zfbPay(String pdrSn, final DataCallback<ZfbPayBean> callback) {
        // Same map as wxPay; only the endpoint, aliPayChargeDeposit, and the result type,
        // ZfbPayBean, differ.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("pdr_sn", pdrSn);
        sService.aliPayChargeDeposit(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ZfbPayBean>() {
            @Override
            protected void doNext(ZfbPayBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取车辆详情
    public void getCarInfo(String lat, String lng, String bicycleSn, final DataCallback<CarBean> callback) {
        // Car details are asked for with the bike number and the user's position. The position
        // goes along even though the bike is named explicitly.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("lat", lat);
        map.put("lng", lng);
        sService.getBicycleInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarBean>() {
            @Override
            protected void doNext(CarBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //预订单车
    public void bookCar(String bicycleSn, String lng, String lat, final DataCallback<CarBean> callback) {
        // Booking sends the bike number and position and returns a CarBean, the same type as the
        // info calls around it.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("lng", lng);
        map.put("lat", lat);
        sService.bookCar(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarBean>() {
            @Override
            protected void doNext(CarBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取预订车辆信息
    public void bookCarInfo(String bicycleSn, final DataCallback<CarBean> callback) {
        // Only bicycle_sn is needed beyond the session fields to look up the booked car.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        sService.bookCarInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarBean>() {
            @Override
            protected void doNext(CarBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取使用中车辆信息
    public void getUsingBicycleInfo(String bicycleSn, String orderSn, final DataCallback<CarBean> callback) {
        // Needs both bicycle_sn and order_sn, so it can only be called once an order exists for
        // the bike.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        sService.getUsingBicycleInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarBean>() {
            @Override
            protected void doNext(CarBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //临时停车
    public void temporaryParking(String bicycleSn, String orderSn, final DataCallback<CarBean> callback) {
        // Temporary parking sends bike and order numbers. The updated CarBean comes back for the
        // caller to redraw state from.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        sService.temporaryParking(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarBean>() {
            @Override
            protected void doNext(CarBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //解锁后继续骑行
    public void goOnToUseBicycle(String bicycleSn, String orderSn, final DataCallback<CarBean> callback) {
        // Same four keys as temporaryParking; the two requests differ only in endpoint, so callers
        // must pick the right method to resume riding.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        sService.goOnToUseBicycle(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarBean>() {
            @Override
            protected void doNext(CarBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取文章
    public void getArticle(String lat, String lng, String articleId, final DataCallback<ArticleBean> callback) {
        // article_id plus the position are sent with the session fields.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("article_id", articleId);
        map.put("lat", lat);
        map.put("lng", lng);
        // The ArticleBean is passed on as received.
        sService.getArticle(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ArticleBean>() {
            @Override
            protected void doNext(ArticleBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取广告列表
    public void getAdv(String lat, String lng, final DataCallback<AdvBean> callback) {
        // Has no session fields, so adverts can load before login; the position is the only input.
        Map<String, String> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        sService.getAdv(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<AdvBean>() {
            @Override
            protected void doNext(AdvBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //关键字搜索站点
    public void searchParkPoint(String regionName, final DataCallback<List<AddressBean>> callback) {
        // region_name is the search text sent to getParkingListByName. No trimming or empty check
        // happens here, so an empty string is sent as is.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("region_name", regionName);
        // The result is a list of AddressBean, handed over whole.
        sService.getParkingListByName(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<AddressBean>>() {
            @Override
            protected void doNext(List<AddressBean> list) {
                callback.onSuccess(list);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取附近停车区域
    public void getNearbyParkingArea(String lng, String lat, final DataCallback<ParkAreaBean> callback) {
        // Only position, no user id or sign; compare parkingArea, which adds the city name and
        // session fields.
        Map<String, String> map = new HashMap<>();
        map.put("lng", lng);
        map.put("lat", lat);
        sService.getNearbyParkingArea(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ParkAreaBean>() {
            @Override
            protected void doNext(ParkAreaBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //添加评论
    public void addCommentLog(String orderSn, String starNum, String commentTag, String comment, final DataCallback<NoDataModel> callback) {
        // starNum and commentTag are sent as strings. Several tags, if any, must already be joined
        // into one string by the caller, since the map holds one value per key.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("order_sn", orderSn);
        map.put("star_num", starNum);
        map.put("comment_tag", commentTag);
        map.put("comment", comment);
        // NoDataModel pattern with its own schedulers and status branch.
        sService.addCommentLog(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        if (model != null && model.getStatus() == 0) {
                            // Status 0 passes the model to onSuccess.
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 raises the logout event and skips the callback.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //寻车
    public void findBicycle(String bicycleSn, final DataCallback<NoDataModel> callback) {
        // Sends the bike number for the find-bike request; the reply carries no data beyond status
        // and message.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        sService.findBicycle(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 is the only success case.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 posts the LogoutEvent and the callback is not called.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Any other status goes to onFailure with the server's values.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }


    //退出登录
    public void logout(final DataCallback<NoDataModel> callback) {
        // Sends the session fields to the logout endpoint. Nothing is cleared locally here, so
        // dropping the stored user id and sign is up to the caller after success.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.logout(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0: the server accepted the logout, and the model is passed on.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 during logout also sends the LogoutEvent, so the app's
                            // usual expired-session handling runs instead of this callback.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //获取用户当前订单信息
    public void currentOrder(final DataCallback<CurrentOrderBean> callback) {
        // Asks for the user's current order with only the session fields. The result type,
        // CurrentOrderBean, lives in the im.bean package rather than with the other beans.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.current(map, CommonUtil.getVersionCode())
                .compose(RxHelper.handleResult())
                .subscribe(new RxObserver<CurrentOrderBean>() {
                    @Override
                    protected void doNext(CurrentOrderBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }
                });
    }

    //取消预定订单
    public void cancelBook(String bicycleSn, final DataCallback<NoDataModel> callback) {
        // Cancelling a booking needs only the bike number besides the session fields.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        // NoDataModel call: io subscription, main-thread delivery, and the status branch below.
        sService.cancelBook(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        if (model != null && model.getStatus() == 0) {
                            // Status 0 confirms the cancellation.
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 sends the logout event and leaves the callback uncalled.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //开锁
    public void openLock(String bicycleSn, String lng, String lat, final DataCallback<OpenLockBean> callback) {
        // Opens the lock by bike number and position, and returns an OpenLockBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("lng", lng);
        map.put("lat", lat);
        sService.openLock(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<OpenLockBean>() {
            @Override
            protected void doNext(OpenLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //检查用户是否在停车区域内
    public void isParkingArea(String bicycleSn, String lng, String lat, final DataCallback<MoveBean> callback) {
        // Sends bike and position to isParkingArea. The answer is a MoveBean, the same type that
        // returnBicycle returns.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("lng", lng);
        map.put("lat", lat);
        sService.isParkingArea(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<MoveBean>() {
            @Override
            protected void doNext(MoveBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //手动还车
    public void returnBicycle(String bicycleSn, String orderSn, String lng, String lat, String needMove, final DataCallback<MoveBean> callback) {
        // need_move is passed through as a string alongside bike, order and position. How the
        // server reads its value is not decided here.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("need_move", needMove);
        // The MoveBean from the server goes to onSuccess unchanged.
        sService.returnBicycle(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<MoveBean>() {
            @Override
            protected void doNext(MoveBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取支付中心需支付金额
    public void getPayInfo(String orderSn, final DataCallback<PayInfoBean> callback) {
        // Sends order_sn to the getNeedPay endpoint and returns a PayInfoBean with the amount to
        // pay.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("order_sn", orderSn);
        sService.getNeedPay(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<PayInfoBean>() {
            @Override
            protected void doNext(PayInfoBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //支付
    public void payMoney(String orderSn, String bicycleSn, String payMethod, String couponId, String orderAmount,
                         String payAmount, final DataCallback<PayBean> callback) {
        // No arithmetic happens here. order_amount and pay_amount are sent exactly as the caller
        // computed them, so any coupon effect must already be in payAmount when coupon_id is
        // given.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("order_sn", orderSn);
        map.put("bicycle_sn", bicycleSn);
        map.put("pay_method", payMethod);
        map.put("coupon_id", couponId);
        map.put("order_amount", orderAmount);
        map.put("pay_amount", payAmount);
        // The PayBean result is forwarded as is; the method itself starts no payment.
        sService.payMoney(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<PayBean>() {
            @Override
            protected void doNext(PayBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取评价标签
    public void getCommentTags(final DataCallback<List<CommentBean>> callback) {
        // Comment tags are fetched with the session fields only and returned as a list.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.getCommentTags(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<CommentBean>>() {
            @Override
            protected void doNext(List<CommentBean> list) {
                callback.onSuccess(list);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }


    //检查版本更新
    public void version(final DataCallback<VersionBean> callback) {
        // The update check sends the session fields with the version code like every other call.
        // The server's VersionBean is handed back without any version comparison here.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.version(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<VersionBean>() {
            @Override
            protected void doNext(VersionBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取设备位置信息
    public void getDeviceLocation(String lockSn, final DataCallback<CarLocationBean> callback) {
        // lock_sn, not bicycle_sn, identifies the device whose location is asked for.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("lock_sn", lockSn);
        sService.getDeviceLocation(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarLocationBean>() {
            @Override
            protected void doNext(CarLocationBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //计算金额
    public void caculateFree(String startTime, String lockSn, String regionId, final DataCallback<CarUseFeeBean> callback) {
        // The fee is computed by the server from start_time, lock_sn and region_id; nothing is
        // calculated locally, so the caller shows whatever the CarUseFeeBean holds.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("start_time", startTime);
        map.put("lock_sn", lockSn);
        map.put("region_id", regionId);
        sService.caculateFree(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarUseFeeBean>() {
            @Override
            protected void doNext(CarUseFeeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取充值金额选项
    public void chargeValues(final DataCallback<List<RechargeBean>> callback) {
        // Recharge amount options come from the server as a list of RechargeBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.chargeValues(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<RechargeBean>>() {
            @Override
            protected void doNext(List<RechargeBean> list) {
                callback.onSuccess(list);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取押金卡信息
    public void getDepositCardGoods(final DataCallback<List<DepositCardBean>> callback) {
        // Deposit-card offers are returned as a list of DepositCardBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.getDepositCardGoods(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<DepositCardBean>>() {
            @Override
            protected void doNext(List<DepositCardBean> list) {
                callback.onSuccess(list);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //购买押金卡
    public void depositCardBuy(String ruleId, final DataCallback<PayBean> callback) {
        // rule_id picks the card offer to buy. The result is a PayBean, as for payMoney.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("rule_id", ruleId);
        sService.depositCardBuy(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<PayBean>() {
            @Override
            protected void doNext(PayBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //申请退回押金
    public void returnDeposit(final DataCallback<CashApplyBean> callback) {
        // Calls the cashApply endpoint with only the session fields and returns a CashApplyBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.cashApply(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CashApplyBean>() {
            @Override
            protected void doNext(CashApplyBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //提交退押金申请（银行卡信息）
    public void submitDepositApply(String bankName, String bankCard, String username, final DataCallback<NoDataModel> callback) {
        // Bank name, card number and account holder name are sent as plain string fields with the
        // session fields.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bank_name", bankName);
        map.put("bank_card", bankCard);
        map.put("username", username);
        // NoDataModel call with its own schedulers and status handling.
        sService.submitDepositApply(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        if (model != null && model.getStatus() == 0) {
                            // Status 0 means the application was accepted.
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 posts the LogoutEvent; the callback is not called.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //订单投诉
    public void complaint(String orderSn, String appealContent, String appealImage, String lat, String lng, final DataCallback<NoDataModel> callback) {
        // The complaint carries order number, text, image string and position. lat and lng are put
        // in the reverse of their parameter order, which does not affect the map.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("order_sn", orderSn);
        map.put("appeal_content", appealContent);
        map.put("appeal_image", appealImage);
        map.put("lng", lng);
        map.put("lat", lat);
        // NoDataModel pattern: io subscription and main-thread delivery.
        sService.complaint(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Only status 0 counts as submitted.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 raises the logout event in place of a callback.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //免押金认证解冻申请
    public void authThaw(final DataCallback<NoDataModel> callback) {
        // Sends the session fields alone to authThaw.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.authThaw(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 goes to onSuccess.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 triggers the RxBus LogoutEvent with flag 1.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //蓝牙锁解锁
    public void openLockByBlueToothReturn(String bicycleSn, String lng, String lat, final DataCallback<OpenLockBean> callback) {
        // Same keys and result type as openLock but a different endpoint, so the caller chooses
        // the Bluetooth variant by calling this method.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("lng", lng);
        map.put("lat", lat);
        sService.openLockByBlueToothReturn(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<OpenLockBean>() {
            @Override
            protected void doNext(OpenLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //手动还车-蓝牙锁
    public void returnBicycleByBlueTooth(String bicycleSn, String orderSn, String lng, String lat, String needMove, final DataCallback<MoveBean> callback) {
        // Same seven keys as returnBicycle, sent to the Bluetooth return endpoint, returning a
        // MoveBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("need_move", needMove);
        sService.returnBicycleByBlueTooth(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<MoveBean>() {
            @Override
            protected void doNext(MoveBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取密钥
    public void getBelKey(String machineNo, final DataCallback<TbtKeyBean> callback) {
        // Builds its own map with a fixed token string and machineNO. There is no user id, no sign
        // and no version code, and the service method takes the map alone.
        Map<String, String> map = new HashMap<>();
        map.put("token", "YOUR_TBT_TOKEN");
        map.put("machineNO", machineNo);
        // Sets schedulers itself and subscribes a plain Observer rather than an RxObserver.
        // Neither RxHelper.handleResult nor any status check applies, so there is no LogoutEvent
        // path here.
        sService.getBelKey(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TbtKeyBean>() {
                    // A failed request is passed on to the callback.
                    @Override
                    public void onError(Throwable throwable) {
                        // Any failure is reported with the throwable's message and the fixed code
                        // -1. The message can be null for exceptions created without one, so the
                        // caller should allow for that.
                        callback.onFailure(throwable.getMessage(), -1);
                    }

                    // Nothing is done on completion; the callback hears only onNext or onError.
                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is not kept, so this class cannot cancel the key request once
                    // it has started.
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(TbtKeyBean bean) {
                        // Success is forwarded to the callback.
                        callback.onSuccess(bean);
                    }
                });
    }

    //预下单
    public void preAddOrder(String bicycleSn, String lng, String lat, final DataCallback<OpenLockBean> callback) {
        // No order is enforced among preAddOrder, callCenterControl, checkOrderOpenResult and
        // effectOrder. Each is an independent request, so the caller must sequence them and pass
        // on the order number each step needs.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("lng", lng);
        map.put("lat", lat);
        // Returns an OpenLockBean, the same type as openLock and the other steps of this flow.
        sService.preAddOrder(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<OpenLockBean>() {
            @Override
            protected void doNext(OpenLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //开锁服务器通知锁端执行
    public void callCenterControl(String bicycleSn, String orderSn, final DataCallback<OpenLockBean> callback) {
        // Sends bike and order numbers to callCenterControl; the reply is again an OpenLockBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        sService.callCenterControl(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<OpenLockBean>() {
            @Override
            protected void doNext(OpenLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //查询开锁过程结果
    public void checkOrderOpenResult(String orderSn, final DataCallback<CheckLockBean> callback) {
        // Each call makes exactly one request for the open result. There is no polling, delay or
        // retry here, so repeated checks mean repeated calls by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("order_sn", orderSn);
        sService.checkOrderOpenResult(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CheckLockBean>() {
            @Override
            protected void doNext(CheckLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //确认开锁结果并生效订单
    public void effectOrder(String bicycleSn, String orderSn, String lng, String lat, String isEffect,
                            String openLockType, String openLockBluetoothSignal, final DataCallback<OpenLockBean> callback) {
        // Nine fields are sent: session, bike, order, position, is_effect, open_lock_type and
        // open_lock_bluetooth_signal. The last three are strings whose values the caller chooses.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("is_effect", isEffect);
        map.put("open_lock_type", openLockType);
        map.put("open_lock_bluetooth_signal", openLockBluetoothSignal);
        // The resulting OpenLockBean is passed on without inspection.
        sService.effectOrder(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<OpenLockBean>() {
            @Override
            protected void doNext(OpenLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //手动还车前预判
    public void preReturnBicycle(String bicycleSn, String orderSn, String lng, String lat, final DataCallback<OpenLockBean> callback) {
        // Checks before a manual return with bike, order and position, returning an OpenLockBean
        // rather than the MoveBean used by returnBicycle.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        map.put("lng", lng);
        map.put("lat", lat);
        sService.preReturnBicycle(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<OpenLockBean>() {
            @Override
            protected void doNext(OpenLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //还车服务器通知控制
    public void callReturnCenterControl(String bicycleSn, String orderSn, final DataCallback<OpenLockBean> callback) {
        // The return-side counterpart of callCenterControl, with the same two keys and result
        // type.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        sService.callReturnCenterControl(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<OpenLockBean>() {
            @Override
            protected void doNext(OpenLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //询问还车过程结果
    public void checkOrderReturnResult(String orderSn, final DataCallback<CheckLockBean> callback) {
        // A single request for the return result, with no polling; the caller repeats it if
        // needed.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("order_sn", orderSn);
        sService.checkOrderReturnResult(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CheckLockBean>() {
            @Override
            protected void doNext(CheckLockBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //返回还车结果并生效订单
    public void effectReturnOrder(String bicycleSn, String orderSn, String lng, String lat,
                                  String isEffect, String closeLockType, String closeLockBluetoothSignal,
                                  final DataCallback<ReturnBean> callback) {
        // Mirrors effectOrder with close_lock_type and close_lock_bluetooth_signal in place of the
        // open fields, and returns a ReturnBean instead of an OpenLockBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        map.put("lng", lng);
        map.put("lat", lat);
        map.put("is_effect", isEffect);
        map.put("close_lock_type", closeLockType);
        map.put("close_lock_bluetooth_signal", closeLockBluetoothSignal);
        sService.effectReturnOrder(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ReturnBean>() {
            @Override
            protected void doNext(ReturnBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //记录蓝牙指令操作信息
    public void recordBluetoothInfo(String bicycleSn, String lockSn, String operationType, String sendTime, String responseTime,
                                    String result, final DataCallback<NoDataModel> callback) {
        // Bluetooth command details are sent as strings, including send and response times, so the
        // time format is whatever the caller passes.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("lock_sn", lockSn);
        map.put("operation_type", operationType);
        map.put("send_time", sendTime);
        map.put("response_time", responseTime);
        map.put("result", result);
        // NoDataModel call with its own io and main-thread schedulers.
        sService.recordBluetoothInfo(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 means the record was accepted.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 posts the LogoutEvent; the callback is skipped.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //实名认证
    public void identityVerify(String realname, String ident, String verifyImage, String verifyImageBack, final DataCallback<NoDataModel> callback) {
        // Uses the keys realname and ident, not the real_name and identity used by identity(), and
        // adds front and back image strings.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("verify_image", verifyImage);
        map.put("verify_image_back", verifyImageBack);
        map.put("realname", realname);
        map.put("ident", ident);
        // NoDataModel pattern with the usual status branch.
        sService.identityVerify(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        if (model != null && model.getStatus() == 0) {
                            // Status 0 passes the model on.
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 ends the session via RxBus.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //图片上传（带分类）
    public void upload(String pic, String classify, final DataCallback<ImageBean> callback) {
        // Same endpoint as the single-argument upload, with an extra classify field. Both
        // overloads return ImageBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("pic", pic);
        map.put("classify", classify);
        sService.upload(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ImageBean>() {
            @Override
            protected void doNext(ImageBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //文件上传
    public void upload(String pic, final DataCallback<ImageBean> callback) {
        // Sends pic with only the session fields; no classify key is added, so the server sees the
        // field absent rather than empty.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("pic", pic);
        sService.upload(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ImageBean>() {
            @Override
            protected void doNext(ImageBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取骑车地点的纬度、经度
    public void getSpotsLocation(String lat, String lng, String zoom, DataCallback<List<SpotBean>> callback) {
        // callback is not declared final; this compiles because it is effectively final and is
        // captured by the anonymous observer.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("zoom", zoom);
        // Spots near the position at the given zoom come back as a list of SpotBean.
        sService.getSpotsLocation(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<List<SpotBean>>() {
            @Override
            protected void doNext(List<SpotBean> list) {
                callback.onSuccess(list);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });

    }

    //获取骑车地点详情
    public void getSpotsInfo(String spotsId, DataCallback<SpotBean> callback) {
        // spots_id selects one spot; the detail uses the same SpotBean type as the list entries.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("spots_id", spotsId);
        sService.getSpotsInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<SpotBean>() {
            @Override
            protected void doNext(SpotBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取信用分接口
    public void getCreditInfo(DataCallback<ScoreBean> callback) {
        // The credit score is fetched with the session fields only and returned as a ScoreBean.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        sService.getCreditInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<ScoreBean>() {
            @Override
            protected void doNext(ScoreBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //导航调用接口
    public void navigationSpots(String spotsId, DataCallback<NoDataModel> callback) {
        // Sends only spots_id, with no user id or sign, yet still handles status 99 as a logout
        // like the session-bound calls.
        Map<String, String> map = new HashMap<>();
        map.put("spots_id", spotsId);
        sService.navigationSpots(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 passes the model to onSuccess.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 sends the LogoutEvent instead of calling back.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //提交意见反馈
    public void addFeedback(String content, String images, DataCallback<NoDataModel> callback) {
        // Feedback text and images go as two strings; several images must already be joined into
        // the one images value.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("content", content);
        map.put("images", images);
        sService.addFeedback(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        // Status 0 confirms the feedback was stored.
                        if (model != null && model.getStatus() == 0) {
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 raises the logout event and skips the callback.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

    //临时停车(蓝牙)
    public void temporaryParkingByBluetooth(String bicycleSn, String orderSn, final DataCallback<CarBean> callback) {
        // Bluetooth variant of temporaryParking: same keys and result type, different endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        sService.temporaryParkingByBluetooth(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarBean>() {
            @Override
            protected void doNext(CarBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //解锁后继续骑行(蓝牙)
    public void goOnToUseBicycleByBluetooth(String bicycleSn, String orderSn, final DataCallback<CarBean> callback) {
        // Bluetooth variant of goOnToUseBicycle, with the same two numbers and a CarBean result.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("bicycle_sn", bicycleSn);
        map.put("order_sn", orderSn);
        sService.goOnToUseBicycleByBluetooth(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<CarBean>() {
            @Override
            protected void doNext(CarBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //获取赠送卡详情
    public void getGiftCardInfo(String cardSn, DataCallback<GiftBean> callback) {
        // card_sn identifies the gift card whose details are fetched.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("card_sn", cardSn);
        sService.getGiftCardInfo(map, CommonUtil.getVersionCode()).compose(RxHelper.handleResult()).subscribe(new RxObserver<GiftBean>() {
            @Override
            protected void doNext(GiftBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void doError(String message, int code) {
                callback.onFailure(message, code);
            }
        });
    }

    //领取赠送卡
    public void useGiftCard(String cardSn, DataCallback<NoDataModel> callback) {
        // Redeeming uses the same card_sn key as getGiftCardInfo but the NoDataModel status branch
        // instead of handleResult.
        Map<String, String> map = new HashMap<>();
        map.put("sign", AppConstant.getSign());
        map.put("user_id", AppConstant.getUserId());
        map.put("card_sn", cardSn);
        sService.useGiftCard(map, CommonUtil.getVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<NoDataModel>() {
                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure(message, code);
                    }

                    @Override
                    protected void doNext(NoDataModel model) {
                        if (model != null && model.getStatus() == 0) {
                            // Status 0 means the card was redeemed.
                            callback.onSuccess(model);
                        } else if (model.getStatus() == 99) {
                            // Status 99 posts the LogoutEvent and leaves the callback uncalled.
                            Bus.INSTANCE.send(new LogoutEvent(model.getMsg(), 1));
                        } else {
                            // Other statuses fail with the server's message and status.
                            callback.onFailure(model.getMsg(), model.getStatus());
                        }
                    }
                });
    }

}
