/*
 * Lets the user report a faulty vehicle by giving a vehicle number, ticking fault types in a grid,
 * adding a photo of the surroundings and an optional description. The number can be typed, passed
 * in or scanned. initData asks the presenter for the fault types, which come back in success(List)
 * and fill the grid, and each tap flips a bean's isCheck flag. A camera or album photo arrives in
 * onActivityResult; it is decoded, shown in ivCarame and kept as Base64 in image. Submit checks
 * the number, the ticked types and image, then sends them with saved coordinates through
 * reportFault, and the message-only success callback closes the screen.
 */
package com.selletec.alvalix.module.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.adapter.FaultTypeListAdapter;
import com.selletec.alvalix.module.contact.FaultContact;
import com.selletec.alvalix.module.model.bean.FaultTypeBean;
import com.selletec.alvalix.module.presenter.FaultPresenter;
import com.selletec.alvalix.utils.BitmapUtils;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.IconPopupWindow;
import com.selletec.alvalix.ui.scan.QRCodeActivity;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportFaultActivity extends BaseActivity<FaultPresenter> implements FaultContact.View, IconPopupWindow.SelectSexListener {
    /**
     * Request code 3 has two uses. It is the code of the storage permission request in initData,
     * whose answer falls into the default branch of onRequestPermissionsResult. It is also the
     * code of the scan screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 3;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edt_car_number)
    EditText edtNumber;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_carame)
    ImageView ivCarame;
    @BindView(R.id.recy_cb)
    RecyclerView recyCb;
    private FaultTypeListAdapter adapter;
    private IconPopupWindow popupWindow;
    /**
     * Activity request code for the album pick; it must stay distinct from PHOTO_PZ and
     * REQUEST_CODE_SCAN because onActivityResult routes on it.
     */
    private static final int PHOTO_TK = 0;
    /**
     * Activity request code for the camera shot, handled in the PHOTO_PZ branch of
     * onActivityResult.
     */
    private static final int PHOTO_PZ = 1;
    private static final int PHOTO_CLIP = 2;
    /**
     * Last image decoded by startPhotoZoom; the end of that method reads this field in both
     * version branches.
     */
    private Bitmap bitmap;
    /**
     * Album URI as used on Android N and later, swapped for a content URI when it contains a
     * particular gallery string.
     */
    private Uri uritempFile;
    /**
     * URI returned by CommonUtil.startSystemCamera when the camera is launched. The PHOTO_PZ
     * result reads it on Android N and later, so it must be set before that result arrives.
     */
    private Uri contentUri;
    /**
     * Vehicle number, set by onNewIntent and read again from the text field on each submit.
     */
    private String machineNO;
    /**
     * Base64 of the chosen photo, set by startPhotoZoom or the camera result; submit refuses to
     * send while it is null or empty.
     */
    private String image;

    @Override
    protected FaultPresenter initPresenter() {
        return new FaultPresenter();
    }

    /**
     * Storage permissions requested once when the screen opens.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void initData() {
        // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
        tvNumber.setVisibility(View.VISIBLE);
        recyCb.setVisibility(View.VISIBLE);
        ivCarame.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_camera).setVisibility(View.GONE);
        findViewById(R.id.ll_from_home).setVisibility(View.GONE);
        findViewById(R.id.ll_from_order).setVisibility(View.GONE);
        findViewById(R.id.recy_fault).setVisibility(View.GONE);
        findViewById(R.id.rl_select).setVisibility(View.GONE);
        findViewById(R.id.tv_car_number).setVisibility(View.GONE);
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_SCAN);

        // A "bicycle_sn" extra pre-fills the number field; an empty or absent extra leaves the
        // field untouched.
        String bicycle_sn = getIntent().getStringExtra("bicycle_sn");
        if (!TextUtils.isEmpty(bicycle_sn)) {
            edtNumber.setText(bicycle_sn);
        }
        // Fault types are laid out two per row.
        recyCb.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FaultTypeListAdapter(R.layout.item_check_box_fault);
        recyCb.setAdapter(adapter);
        // Runs after the adapter exists, because success(List) fills that adapter.
        mPresenter.getFaultTypeList();
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(view -> finish());
        // Tapping a fault type toggles its isCheck flag and redraws only that row. The beans
        // themselves hold the selection, which getSelectFaultType reads at submit time.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FaultTypeBean item = (FaultTypeBean) adapter.getItem(position);
                item.isCheck = !item.isCheck;
                adapter.notifyItemChanged(position);
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100; for example, 12 typed characters show
                // "12/100". It only reports the count.
                tvNumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike initData, this line has no empty check: if the new intent has no "bicycle_sn"
        // extra, the number field is cleared and the cursor is placed at its end.
        machineNO = intent.getStringExtra("bicycle_sn");
        edtNumber.setText(machineNO);
        edtNumber.setSelection(edtNumber.getText().length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @OnClick({R.id.iv_carame, R.id.iv_scan, R.id.tv_submit})
    public void onViewClicked(View view) {
        // When CommonUtil.throttleFirst(1000) returns false, the click is dropped.
        if (!CommonUtil.throttleFirst(1000))
            return;
        switch (view.getId()) {
            case R.id.iv_carame:
                // The popup is built on the first tap and then reused. This activity is its
                // listener, so its choices come back through onCaramerListener and
                // onAblumListener.
                if (popupWindow == null) {
                    popupWindow = new IconPopupWindow(this);
                }
                popupWindow.setListener(this);
                popupWindow.showPopupWindow(view);
                break;
            case R.id.iv_scan:
                //根据版本，选择扫描权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkScanCarmeraPermission();
                } else {
                    startScanPage();
                }
                break;
            case R.id.tv_submit:
                // Null when nothing is ticked; TextUtils.isEmpty below treats null the same as
                // empty.
                String fault_type_id = getSelectFaultType();
                // The coordinates come from whatever was last saved under "lat" and "lng". If
                // nothing was saved, empty strings are sent to the presenter.
                String partLatitude = SPUtil.getInstance().getString("lat", "");
                String partLongitude = SPUtil.getInstance().getString("lng", "");
                // The field is read again here, so a number typed after a scan or a new intent is
                // the one that gets sent.
                machineNO = edtNumber.getText().toString().trim();
                // The checks run in this order: number, fault types, then photo. The first missing
                // one shows a toast and stops the submit.
                if (TextUtils.isEmpty(machineNO)) {
                    toast("故障车编号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(fault_type_id)) {
                    toast("请选择至少一个故障类型");
                    return;
                }
                if (TextUtils.isEmpty(image)) {
                    toast("请上传周围环境图片");
                    return;
                }
                String describe = edtContent.getText().toString().trim();
                // Longitude comes before latitude in this call, the reverse of the order in which
                // they are read above.
                mPresenter.reportFault(partLongitude, partLatitude, machineNO, fault_type_id, describe, image);
                break;

        }
    }

    @NotNull
    private String getSelectFaultType() {
        StringBuffer stringBuffer = new StringBuffer();
        List<FaultTypeBean> data = adapter.getData();
        for (FaultTypeBean datum : data) {
            if (datum.isCheck) {
                stringBuffer.append(datum.fault_type_id + ",");
            }
        }
        String faultTypeIds = null;
        if (stringBuffer.length() > 0) {
            faultTypeIds = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return faultTypeIds;
    }

    /**
     * 开启扫描
     */
    private void startScanPage() {
        Intent intent = new Intent(this, QRCodeActivity.class);
        intent.putExtra("from", 1);
        // The result comes back in onActivityResult under REQUEST_CODE_SCAN, which reads the
        // "content" extra.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Scanner path: if the camera permission is not yet granted, asks for it with request code 1;
     * otherwise opens the scanner at once. A later grant is picked up in case 1 of
     * onRequestPermissionsResult.
     */
    public void checkScanCarmeraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startScanPage();
            Log.i("tag", "已申请权限");
        }
    }

    /**
     * Photo path: makes the same check with request code 2, and a grant launches the system
     * camera. Either way, contentUri is set from CommonUtil.startSystemCamera.
     */
    public void checkCarmeraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            contentUri = CommonUtil.startSystemCamera(this);
            Log.i("tag", "已申请权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 1 and 2 match the two camera checks above; code 3, from the storage request in
        // initData, lands in default.
        switch (requestCode) {
            case 1:
                //拍照权限
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限申请成功
                    Log.i("tag", "同意申请");
                    startScanPage();
                } else {
                    Log.i("tag", "拒绝申请");
                    toast("请打开照相机权限");
                }
                break;
            case 2:
                //拍照权限
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限申请成功
                    Log.i("tag", "同意申请");
                    //打开系统照相机拍照
                    contentUri = CommonUtil.startSystemCamera(this);
                } else {
                    Log.i("tag", "拒绝申请");
                    toast("请打开照相机权限");
                }
                break;
            default:
                break;
        }
    }

    //扫码、相册与拍照结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, scan or shot, leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN:
                    if (data != null) {
                        String content = data.getStringExtra("content");
                        Logger.e("扫描结果为：\" " + content);
                        // Keeps only the text after the last "=", and only if CommonUtil.isNumeric
                        // accepts it. For example, content "a=b=12345" yields "12345", which fills
                        // the field with the cursor at its end. Content without "=" is ignored.
                        if (content.contains("=")) {
                            String bicycleSn = content.substring(content.lastIndexOf("=") + 1, content.length());
                            if (CommonUtil.isNumeric(bicycleSn)) {
                                edtNumber.setText(bicycleSn);
                                edtNumber.setSelection(bicycleSn.length());
                            }

                        }
                    }
                    break;
                case PHOTO_TK:
                    // This is the album pick result (PHOTO_TK). Unlike the scan case, data is not
                    // null-checked here.
                    startPhotoZoom(data.getData());
                    break;
                case PHOTO_PZ:
                    Uri uri = null;
                    // On Android N and later, the camera result is read from the contentUri saved
                    // when the camera started; earlier versions read a fixed temp.jpg at the root
                    // of external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = contentUri;
                    } else {
                        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                        uri = Uri.fromFile(file);
                    }

                    // The camera shot goes through BitmapUtils.decodeUri with 800 and 800 passed
                    // in, and is then shown and encoded at once, without passing through
                    // startPhotoZoom.
                    Bitmap bitmap = BitmapUtils.decodeUri(this, uri, 800, 800);

                    ivCarame.setImageBitmap(bitmap);
                    image = BitmapUtils.bitmapToBase64(bitmap);
                    break;

            }
        }

    }

    @Override
    public void success(List<FaultTypeBean> bean) {
        // The new list replaces the grid, so any ticks made before it arrives are lost.
        adapter.setNewData(bean);
    }

    @Override
    public void success(String msg) {
        // Message-only success: shows the message and closes the screen.
        toast(msg);
        finish();
    }

    @Override
    public void fail(String msg) {
        // On failure the screen stays open with all input kept, so the user can submit again.
        toast(msg);
    }


    /**
     * Camera choice from the popup; from Android M onward, the permission check runs first.
     */
    @Override
    public void onCaramerListener() {
        //根据版本，选择拍照权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCarmeraPermission();
        } else {
            contentUri = CommonUtil.startSystemCamera(this);
        }
    }

    @Override
    public void onAblumListener() {
        // Album choice: opens an image picker whose result comes back as PHOTO_TK and is passed to
        // startPhotoZoom.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_TK);
    }

    /**
     * Turns a picked album URI into the bitmap field and the Base64 image, then shows the bitmap
     * in ivCarame; how the URI is decoded depends on the Android version.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        // Android 7.0 uri写法改变
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("output", uri));
            // On N and later, the URI is decoded as is. The exception is a URI containing that
            // gallery string, which is first mapped to its real file path and then to a content
            // URI.
            uritempFile = uri;
            if (uritempFile.toString().contains("com.miui.gallery.open")) {
                uritempFile = BitmapUtils.getImageContentUri(this, new File(BitmapUtils.getRealFilePath(this, uritempFile)));
            }

            this.bitmap = BitmapUtils.decodeUri(this, uritempFile, 800, 800);
        } else {
            // Before N, BitmapUtils.handleImageOnKitKat resolves the URI to a file path; the file
            // is then decoded and passed through BitmapUtils.compressImage.
            String path = BitmapUtils.handleImageOnKitKat(this, uri);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            this.bitmap = BitmapUtils.compressImage(bitmap);
        }
        // Reads the field set in either branch, because the local bitmap of the else branch is out
        // of scope here.
        ivCarame.setImageBitmap(bitmap);
        image = BitmapUtils.bitmapToBase64(bitmap);
    }
}
