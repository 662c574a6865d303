/*
 * Collects photos of the front and back of an ID card and submits them together with the name and
 * ID number passed in the intent. A click on either photo area sets type (0 front, 1 back) and
 * starts the system camera once the camera permission is held. onActivityResult decodes the
 * captured image at reduced size, encodes it as Base64 and uploads it. success(ImageBean) then
 * shows the bitmap and stores the returned URL in the front or back slot chosen by type. The
 * confirm button only submits once both URLs exist, and a successful submit closes this screen and
 * opens ReviewActivity.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.SubmitContact;
import com.selletec.alvalix.module.model.bean.ImageBean;
import com.selletec.alvalix.module.presenter.SubmitInfoPresenter;
import com.selletec.alvalix.utils.BitmapUtils;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.IconPopupWindow;

import java.io.File;

/**
 * 提交认证信息
 */
public class SubmitInfoActivity extends BaseActivity<SubmitInfoPresenter> implements SubmitContact.View, IconPopupWindow.SelectSexListener {

    /**
     * Request codes that onActivityResult switches on: PHOTO_TK for the album pick started by
     * onAblumListener, PHOTO_PZ for a camera capture.
     */
    private static final int PHOTO_TK = 0;
    private static final int PHOTO_PZ = 1;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_icon_back)
    ImageView ivIconBack;

    /**
     * Requested once in initData with request code 1; onRequestPermissionsResult only acts on code
     * 2, so the result of this request is not checked.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private Uri uritempFile;

    private IconPopupWindow popupWindow;
    private Bitmap bitmap;
    private Uri contentUri;   //7.0Uri方式
    private String name;
    private String idCard;
    /**
     * 0 means front and 1 means back. It is set on each photo click and read when the upload
     * answers, so it decides which view and URL receive the result.
     */
    private int type;
    /**
     * Base64 text of the most recently decoded bitmap, which is what gets uploaded.
     */
    private String image;
    /**
     * URLs returned by the upload for the front and back images; while either one is empty, the
     * confirm button does not submit.
     */
    private String idcard_url;
    private String idcard_url_back;


    @Override
    protected SubmitInfoPresenter initPresenter() {
        return new SubmitInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_info;
    }

    @Override
    protected void initData() {
        // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
        findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_content_back).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_ok).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_idcard_positive).setVisibility(View.GONE);
        findViewById(R.id.iv_idcard_reverse).setVisibility(View.GONE);
        findViewById(R.id.rl_positive).setVisibility(View.GONE);
        findViewById(R.id.rl_reverse).setVisibility(View.GONE);
        findViewById(R.id.tv_next).setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras may be null if the caller left them out; they are passed to
            // identityVerify unchanged.
            name = intent.getStringExtra("name");
            idCard = intent.getStringExtra("idCard");
        }
        ActivityCompat.requestPermissions(SubmitInfoActivity.this, permissions, 1);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(v -> finish());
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
    public void success(String msg) {
        // On a successful verification the dialog is hidden, the message is shown, and this screen
        // is replaced by the review screen.
        hideDialog();
        toast(msg);
        finish();
        startActivity(new Intent(this, ReviewActivity.class));
    }

    @Override
    public void success(ImageBean bean) {
        // Uses the bitmap field from the last decode. For example, a click on the back area sets
        // type to 1, so the result goes to ivIconBack and idcard_url_back.
        if (type == 0) {
            ivIcon.setImageBitmap(bitmap);
            idcard_url = bean.url;
        } else {
            ivIconBack.setImageBitmap(bitmap);
            idcard_url_back = bean.url;
        }
    }

    @Override
    public void fail(String msg) {
        toast(msg);
        hideDialog();
    }

    @OnClick({R.id.rl_content_back, R.id.rl_content, R.id.tv_ok})
    public void onViewClicked(View view) {
        // throttleFirst returning false marks a click as too soon after the last one, and that
        // click is ignored.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_content_back:
                type = 1;
                openCarmera();
                break;
            case R.id.rl_content:
                type = 0;
                openCarmera();
                break;
            case R.id.tv_ok:
                // The front is checked before the back, so only one prompt is shown at a time.
                if (TextUtils.isEmpty(idcard_url)) {
                    toast("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(idcard_url_back)) {
                    toast("请上传身份证反面照片");
                    return;
                }
                mPresenter.identityVerify(name, idCard, idcard_url, idcard_url_back);
                break;
        }
    }

    private void openCarmera() {
        // From API 23 the camera permission must be granted at runtime; below that the camera
        // starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCarmeraPermission();
        } else {
            contentUri = CommonUtil.startSystemCamera(SubmitInfoActivity.this);
        }
    }

    public void checkCarmeraPermission() {
        if (ContextCompat.checkSelfPermission(SubmitInfoActivity.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is matched in onRequestPermissionsResult, which starts the camera if
            // the user agrees.
            ActivityCompat.requestPermissions(SubmitInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 2);
        } else {
            // The URI is kept because onActivityResult reads it on API 24 and above.
            contentUri = CommonUtil.startSystemCamera(SubmitInfoActivity.this);
            Log.i("tag", "已申请权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // An empty result array, such as from an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("tag", "同意申请");
                contentUri = CommonUtil.startSystemCamera(SubmitInfoActivity.this);
            } else {
                Log.i("tag", "拒绝申请");
                toast("请打开照相机权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, but type keeps the value set by the click.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_PZ:
                    Uri uri;
                    // From API 24 the URI returned when the camera started is used; older versions
                    // read a fixed temp.jpg in the external storage root.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = contentUri;
                    } else {
                        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg"));
                    }
                    // Decodes with an 800 by 800 bound, which keeps the Base64 payload small.
                    bitmap = BitmapUtils.decodeUri(SubmitInfoActivity.this, uri, 800, 800);
                    image = BitmapUtils.bitmapToBase64(bitmap);
                    // The upload answers through success(ImageBean) or fail.
                    mPresenter.upload(image, "verify_image");
                    break;
                case PHOTO_TK:
                    // An album pick goes through startPhotoZoom, which does not upload.
                    startPhotoZoom(data.getData());
                    break;
            }
        }
    }

    /**
     * Same steps as openCarmera, for the popup's camera choice.
     */
    @Override
    public void onCaramerListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCarmeraPermission();
        } else {
            contentUri = CommonUtil.startSystemCamera(SubmitInfoActivity.this);
        }
    }

    @Override
    public void onAblumListener() {
        Intent intentPhoto = new Intent(Intent.ACTION_PICK, null);
        intentPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Opens the image picker; its result arrives under PHOTO_TK.
        startActivityForResult(intentPhoto, PHOTO_TK);
    }


    /**
     * Builds a square crop request at 360 by 360, then decodes the picked image right here. On API
     * 24 and above it decodes the URI with the 800 by 800 bound; older versions resolve a file
     * path, decode it and compress it. The bitmap is always shown in ivIcon, whatever type is, and
     * its Base64 text replaces image.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //aspectX aspectY 是裁剪框宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        //outputX outputy 是裁剪图片宽高
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            // The ClipData carries the URI so that the read and write grant flags apply to it.
            intent.setClipData(ClipData.newRawUri("output", uri));
            uritempFile = uri;
            // A URI from that gallery authority is turned into a file path and then into a media
            // content URI before it is decoded.
            if (uritempFile.toString().contains("com.miui.gallery.open")) {
                File file = new File(BitmapUtils.getRealFilePath(this, uritempFile));
                uritempFile = BitmapUtils.getImageContentUri(this, file);
            }
            bitmap = BitmapUtils.decodeUri(SubmitInfoActivity.this, uritempFile, 800, 800);
        } else {
            // Resolves the picked URI to a file path for BitmapFactory.
            String path = BitmapUtils.handleImageOnKitKat(this, uri);
            bitmap = BitmapFactory.decodeFile(path);
            bitmap = BitmapUtils.compressImage(bitmap);
        }
        ivIcon.setImageBitmap(bitmap);
        image = BitmapUtils.bitmapToBase64(bitmap);
    }

}
