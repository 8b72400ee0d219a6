/*
 * Static helpers that screens call for toasts, text and price formatting, H5 addresses, screen
 * size and keyboard, phone checks, the device id and base64 images. Only the toast helpers share
 * state. showToast cancels whatever the static toast field holds and then stores the new toast, so
 * at most one toast from here is on screen at a time. Every other helper is independent and keeps
 * nothing between calls.
 */
package com.norronor.portal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.norronor.portal.netWork.UrlConstent;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

public class MyUtils {

    /**
     * 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The toast on screen, so a new one replaces it and cancelToast removes it.
     */
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        showToast(context, msg, false);
    }

    public static void showToast(Context context, String msg, boolean isLong) {
        // Cancelling first means a quick run of calls does not queue toasts one after another, and
        // the newest text replaces the shown one at once.
        cancelToast();
        toast = Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            // Clearing the field drops the static reference to the old toast and its Context, and
            // it makes a second cancelToast call do nothing.
            toast = null;
        }
    }

    /**
     * null gives "", anything else its text.
     */
    public static String getNullString(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * A missing price shows "无数据".
     */
    public static String getWsjString(Integer value) {
        return value == null ? "无数据" : String.valueOf(value);
    }

    /**
     * A page path of the group's H5 site ("/hotelReport/summary") gets its host; a full URL is
     * kept as it is.
     */
    public static String getUrl(String url) {
        // The "http" prefix covers both http and https, and null is returned as it is. A path is
        // appended exactly as given, so it needs its own leading "/".
        if (url == null || url.startsWith("http")) return url;
        return UrlConstent.BASE_URL + url;
    }

    /**
     * Counts a click as an Umeng custom event.
     */
    public static void ymClickCount(Context context, String eventID) {
        MobclickAgent.onEvent(context, eventID);
    }

    public static int dp2px(float dpValue) {
        // This uses the system display density rather than a Context's. Adding 0.5 before the cast
        // rounds positive values to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0,
        // so 5 rather than 4.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * {width, height} of the screen in pixels.
     */
    public static Integer[] getWidthAndHeight(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Integer[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static void showKeyboard(View view) {
        // Focus is requested first so the input method attaches to this view. SHOW_IMPLICIT marks
        // the request as not made directly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view supplies the window token, so the hide call still
        // targets this activity's window.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A search key: the trimmed text, or null when it is blank.
     */
    public static String getString(String text) {
        // For example, "  abc " gives "abc", while "   " and "" both give null.
        if (text == null || text.trim().length() == 0) return null;
        return text.trim();
    }

    public static boolean isMobileNO(String phone) {
        // matches() must cover the whole string, so a number with spaces or a "+86" prefix fails.
        // A null phone gives false.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * The device's ANDROID_ID.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Decodes a base64 image, with or without a "data:image/...;base64," prefix.
     */
    public static Bitmap base64ToBitmap(String base64) {
        // Everything up to and including the first comma is dropped, so
        // "data:image/png;base64,<data>" decodes only <data>.
        String data = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not an image it can read.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
