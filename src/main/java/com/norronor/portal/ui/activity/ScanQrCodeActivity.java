/*
 * Runs a camera QR scanner and hands on any result that parses as JSON. onStart starts the camera
 * and scanning when the camera permission is held; otherwise, on API 23 and above, it asks for the
 * permission, and onRequestPermissionsResult starts scanning once it is granted. A successful scan
 * opens CoffeeVerifyActivity with the raw text. Any other text shows a centred toast, and scanning
 * restarts a second later. onStop stops the camera, and onDestroy releases the scanner view.
 */
package com.norronor.portal.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xstatecontroller.XStateController;

import com.norronor.portal.R;
import com.norronor.portal.base.MyBaseActivity;
import com.norronor.portal.home.ScanQrCodePresenter;
import com.norronor.portal.ui.myView.TitleBarUtil;

import es.dmoral.toasty.Toasty;

public class ScanQrCodeActivity extends MyBaseActivity<ScanQrCodePresenter, ViewDataBinding> implements QRCodeView.Delegate {

    /**
     * Here the slide transition is set before the new screen is started.
     */
    public static void launch(Activity activity) {
        activity.overridePendingTransition(R.anim.snake_slide_in_right, R.anim.snake_slide_out_right);
        cn.droidlover.xdroidmvp.router.Router.from(activity).to(ScanQrCodeActivity.class).start();
    }

    @Override
    public XStateController getXStateController() {
        return null;
    }

    @Override
    public void initData(Bundle instances) {
        initImmersionBar();
        new TitleBarUtil(ScanQrCodeActivity.this, "扫描二维码");
        qrCodeView = findViewById(R.id.zxingview);
        qrCodeView.setDelegate(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    /**
     * Request code matched in onRequestPermissionsResult to pick out this screen's permission
     * result.
     */
    private final int REQUEST_CAMERA_PERMISSION = 111;

    /**
     * 权限检查
     */
    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 请求相机权限,6.0以上
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissions() {
        // Asks for camera and external-storage write access in one request; the answer comes back
        // through onRequestPermissionsResult under REQUEST_CAMERA_PERMISSION.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
    }

    /**
     * 权限请求返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are ignored. An empty grantResults leaves granted false, so the denial
        // toast is shown.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            boolean granted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                } else {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                startScan();
            } else {
                Toast.makeText(context, "该功能需要授权方可使用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private ZXingView qrCodeView;

    /**
     * Opens the camera first, then starts detection with the scan frame shown; onStop undoes the
     * first step.
     */
    private void startScan() {
        qrCodeView.startCamera();
        qrCodeView.startSpotAndShowRect();
    }

    @Override
    public ScanQrCodePresenter newP() {
        return new ScanQrCodePresenter(this);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        XLog.d("扫描结果为：" + result);
        // Text that fastjson accepts as a JSON object goes through unchanged as
        // CoffeeVerifyActivity's input.
        if (isJsonResult(result)) {
            CoffeeVerifyActivity.launch(this, result);
        } else {
            Toast toast = Toasty.normal(context, "扫码错误，请稍后再试");
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // Scanning resumes 1000 ms later, if the screen is still started (onStart restarts it).
            new Handler().postDelayed(() -> {
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) startScan();
            }, 1000);
        }
    }

    /**
     * True only if fastjson's JSON.parseObject throws nothing on the text.
     */
    private boolean isJsonResult(String result) {
        try {
            com.alibaba.fastjson.JSON.parseObject(result);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen leaves view, so onStart must open it again.
        qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Below API 23 without the permission, nothing is started and no request is made.
        if (hasCameraPermission()) {
            startScan();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the base class finishes destruction.
        qrCodeView.onDestroy();
        super.onDestroy();
    }
}
