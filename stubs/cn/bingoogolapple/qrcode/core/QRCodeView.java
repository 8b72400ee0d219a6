// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-zxing; not served): a scanner
// view whose camera is a device. There is no camera here: while the camera is started and
// spotting, scanPicture hands the view a picture in front of the camera (decoded by the subclass)
// and scanText the text such a picture holds; a found code goes to the delegate and spotting
// stops, as after a real scan. decodeQRCode decodes a picture at any time, as the library's does.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private boolean mCameraOn;
    private boolean mSpotAble;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * In this stub it only sets a flag. The library opens the device camera and reports a failure
     * through onScanQRCodeOpenCameraError, which is never called here.
     */
    public void startCamera() {
        mCameraOn = true;
    }

    public void stopCamera() {
        mSpotAble = false;
        mCameraOn = false;
    }

    /** Starts looking for codes; with no camera started it starts the camera too. */
    public void startSpotAndShowRect() {
        startCamera();
        mSpotAble = true;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Decodes the picture and hands the result (null when it holds no code) to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        // Runs synchronously here, so the delegate hears before this returns. The library decodes
        // on a background task.
        String result = processBitmapData(bitmap);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /** Stand-in only: the camera sees this picture. True when a code was found and handed on. */
    public boolean scanPicture(Bitmap picture) {
        if (!mCameraOn || !mSpotAble) {
            return false;
        }
        return scanText(processBitmapData(picture));
    }

    /** Stand-in only: the camera sees a code holding this text. True when it was handed on. */
    public boolean scanText(String text) {
        if (!mCameraOn || !mSpotAble || text == null || text.isEmpty()) {
            return false;
        }
        mSpotAble = false;
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(text);
        }
        return true;
    }

    /** The text of the code in the picture, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
