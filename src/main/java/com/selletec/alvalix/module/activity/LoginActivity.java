/*
 * Runs the phone-and-SMS-code sign-in screen. A tap on the get-code button checks the number and
 * asks LoginPresenter for a code. A successful reply arrives in success(SmsCode), which starts a
 * 60-second countdown and stores the server's type; that type later decides whether the login
 * button calls register or login. The click handler, the text watcher, the countdown and onDestroy
 * share the fields counting, type and mdDisposable. On start, location permission is checked, and
 * BaseApplication's location start is called once it is granted.
 */
package com.selletec.alvalix.module.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.ui.main.MainActivity;
import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.BaseApplication;
import com.selletec.alvalix.AppConstant;
import com.selletec.alvalix.module.contact.LoginContact;
import com.selletec.alvalix.logic.model.SmsCode;
import com.selletec.alvalix.logic.model.UserBean;
import com.selletec.alvalix.module.presenter.LoginPresenter;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.utils.Validator;
import com.selletec.alvalix.widget.CustomTitleBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContact.View {

  @BindView(R.id.titleBar)
  CustomTitleBar titleBar;
  @BindView(R.id.edt_phone)
  EditText edtPhone;
  @BindView(R.id.edt_verificationCode)
  EditText edtVerificationCode;
  @BindView(R.id.tv_getCode)
  TextView tvGetCode;
  @BindView(R.id.tv_login)
  TextView tvLogin;
  @BindView(R.id.tv_aggrement)
  TextView tvAggrement;
  /**
   * Handle of the running countdown. onDestroy uses it to stop the timer before its callbacks can
   * touch the views of a destroyed screen.
   */
  private Disposable mdDisposable;
  /**
   * Number of one-second ticks in the countdown. countDown emits 0 to count-1, so the label runs
   * from 60 down to 1.
   */
  final int count = 60; // 60秒
  /**
   * True from a successful code reply until the countdown completes. While it is set, the text
   * watcher leaves the get-code button alone, so typing cannot re-enable it mid-countdown.
   */
  private boolean counting;
  /**
   * Number last sent for a code. The login branch reads its own copy from the field, so editing
   * the number after requesting a code changes what gets submitted.
   */
  private String phone;
  /**
   * Defaults to login (2) and is replaced by SmsCode.type after a code is fetched, so register
   * only happens once the server says 1.
   */
  private int type = 2;//1是注册，2是登录

  @Override
  protected LoginPresenter initPresenter() {
    return new LoginPresenter();
  }

  @Override
  protected void initData() {
    // the layout, shared with the current login screen, hides the code field and these two buttons; the current screen's own are hidden here
    edtVerificationCode.setVisibility(View.VISIBLE);
    tvGetCode.setVisibility(View.VISIBLE);
    tvLogin.setVisibility(View.VISIBLE);
    findViewById(R.id.ll_wx_login).setVisibility(View.GONE);
    findViewById(R.id.tv_agree).setVisibility(View.GONE);
    findViewById(R.id.tv_next).setVisibility(View.GONE);
    findViewById(R.id.tv_private).setVisibility(View.GONE);
    checkLocationPermission();
  }

  @Override
  protected void initListener() {
    titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // Both fields get the same kind of watcher, so any edit re-evaluates both buttons from the
    // current contents of both fields.
    edtPhone.addTextChangedListener(new MyTextWatcher());
    edtVerificationCode.addTextChangedListener(new MyTextWatcher());
    // The watchers are attached first, so this prefill of the stored number fires onTextChanged
    // and sets the button states right away.
    String mobile = SPUtil.getInstance().getString("mobile");
    if (!TextUtils.isEmpty(mobile)) {
      edtPhone.setText(mobile);
    }
  }

  /**
   * Asks for fine location only when it is not yet granted, and otherwise starts location at once.
   * The request code 1 is the value onRequestPermissionsResult checks.
   */
  public void checkLocationPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
    } else {
      Log.i("tag", "已申请权限");
      BaseApplication.getInstance().statLocation();
    }
  }

  @Override
  public void showDialog() {
    displayDialog();
  }

  @Override
  public void hideDialog() {
    dissmissDialog();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @OnClick({R.id.tv_getCode, R.id.tv_login, R.id.tv_aggrement})
  public void onViewClicked(View view) {
    // Drops the click when CommonUtil.throttleFirst() returns false. This check comes on top of
    // the debouncing listener that ButterKnife attaches.
    if (!CommonUtil.throttleFirst()) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_aggrement:
        startActivity(new Intent(this, MyWebViewActivity.class).putExtra("type", "1"));
        break;
      case R.id.tv_getCode:
        // The number is trimmed, then checked for emptiness and then for format by
        // Validator.isMobile. Each failure shows a toast and sends nothing.
        phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          toast(getString(R.string.please_input_phone));
          return;
        }
        if (!Validator.isMobile(phone)) {
          toast("请正确输入手机号");
          return;
        }
        // countDown is called only from success(SmsCode), so a failed request leaves the get-code
        // button usable.
        mPresenter.getCode(phone);
        break;
      case R.id.tv_login:
        String code = edtVerificationCode.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          toast(getString(R.string.please_input_phone));
          return;
        }
        if (!Validator.isMobile(phone)) {
          toast("请正确输入手机号");
          return;
        }
        if (TextUtils.isEmpty(code)) {
          toast(getString(R.string.please_input_code));
          return;
        }
        // type becomes 1 only after a code reply said so. Register also sends the stored lat and
        // lng, which are read with empty defaults, so it goes ahead even when no coordinates were
        // saved.
        if (type == 1) {
          String lat = SPUtil.getInstance().getString("lat","");
          String lon = SPUtil.getInstance().getString("lng","");
          mPresenter.register(phone,code,lat,lon);
        } else {
          mPresenter.login(phone, code);
        }
        break;
    }
  }

  @Override
  public void success(SmsCode bean) {
    // Starts the timer, then sets counting so the watcher stops touching the button. type is
    // overwritten with the server's value for the next login tap.
    countDown();
    counting = true;
    toast(bean.getAlert());
    type = bean.getType();
  }

  @Override
  public void success(UserBean bean) {
    int deposit_state = bean.getDeposit_state();
    int verify_state = bean.getVerify_state();
    // The user is saved and this screen is finished before the real-name screen opens, so going
    // back from that screen does not return here. The real-name screen opens only when
    // verify_state is 0.
    AppConstant.saveUser(bean);
    finish();
    if (verify_state == 0) {
      startActivity(new Intent(this, RealNameActivity.class).putExtra("from","1"));
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Request code 1 matches the one used in checkLocationPermission. On refusal only a log line
    // is written, and location is not started.
    if (requestCode == 1) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        //用户同意定位权限
        Log.i("tag", "同意申请");
        BaseApplication.getInstance().statLocation();
      } else {
        //用户不同意，自行处理即可
        Log.i("tag", "拒绝申请");
      }
    }
  }

  @Override
  public void loginsuccess(UserBean bean) {
    AppConstant.saveUser(bean);
    // NEW_TASK together with CLEAR_TASK empties the current task before MainActivity starts, so
    // this screen and everything under it leave the back stack.
    startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  @Override
  public void fail(String message) {
    toast(message);
  }

  public class MyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      String phone = edtPhone.getText().toString().trim();
      String code = edtVerificationCode.getText().toString().trim();
      if (!counting) {
        if (TextUtils.isEmpty(phone)) {
          tvGetCode.setEnabled(true);
        } else {
          tvGetCode.setEnabled(true);
        }
      }
      // Login is enabled only when both trimmed fields are non-empty, so a field holding only
      // spaces keeps it disabled.
      if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
        tvLogin.setEnabled(false);
      } else {
        tvLogin.setEnabled(true);
      }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
  }

  public void countDown() {
    tvGetCode.setEnabled(false);
    // intervalRange(0, count, 0, 1, SECONDS) emits 0 at once and then one value per second up to
    // 59. The label shows count minus the value, so 60, 59 and on down to 1. Completion, about 59
    // seconds in, re-enables the button, clears counting and resets the text.
    mdDisposable = Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                tvGetCode.setText("重新获取(" + (count - aLong) + ")");
              }
            }).doOnComplete(new Action() {
              @Override
              public void run() throws Exception {
                tvGetCode.setEnabled(true);
                counting = false;
                tvGetCode.setText("获取验证码");
              }
            }).subscribe();
  }

  @Override
  protected void onDestroy() {
    // Disposing stops a countdown that is still running, so its callbacks never run against this
    // destroyed screen. The null check covers the case where no code was ever requested.
    if (mdDisposable != null) {
      mdDisposable.dispose();
    }
    super.onDestroy();
  }
}
