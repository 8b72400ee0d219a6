// Stand-in for XDroidMvp's Kits helpers (the library is not served): the members the app calls.
package cn.droidlover.xdroidmvp.kit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Kits {

    public static class Package {
        private static PackageInfo info(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        /**
         * The app's versionCode, or -1 when the package cannot be read.
         */
        public static int getVersionCode(Context context) {
            PackageInfo info = info(context);
            return info == null ? -1 : info.versionCode;
        }

        /**
         * The app's versionName, or "" when the package cannot be read.
         */
        public static String getVersionName(Context context) {
            PackageInfo info = info(context);
            return info == null || info.versionName == null ? "" : info.versionName;
        }
    }

    public static class Random {
        private static final String NUMBERS_AND_LETTERS =
                "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

        public static String getRandomNumbersAndLetters(int length) {
            java.util.Random random = new java.util.Random();
            StringBuilder builder = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                builder.append(NUMBERS_AND_LETTERS.charAt(random.nextInt(NUMBERS_AND_LETTERS.length())));
            }
            return builder.toString();
        }
    }

    public static class Date {
        private static String format(String pattern, long timeInMillis) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date(timeInMillis));
        }

        /** yyyy-MM-dd */
        public static String getYmd(long timeInMillis) {
            return format("yyyy-MM-dd", timeInMillis);
        }

        /** yyyyMMdd */
        public static String getYmdCompact(long timeInMillis) {
            return format("yyyyMMdd", timeInMillis);
        }

        /** MM.dd */
        public static String getMdDot(long timeInMillis) {
            return format("MM.dd", timeInMillis);
        }

        /** MM-dd HH:mm */
        public static String getMdhm(long timeInMillis) {
            return format("MM-dd HH:mm", timeInMillis);
        }

        public static String getYmdhm(long timeInMillis) {
            return format("yyyy-MM-dd HH:mm", timeInMillis);
        }

        /** yyyy-MM-dd HH:mm:ss */
        public static String getYmdhms(long timeInMillis) {
            return format("yyyy-MM-dd HH:mm:ss", timeInMillis);
        }

        /** yyyy年MM月dd日 HH:mm */
        public static String getYmdhmChinese(long timeInMillis) {
            return format("yyyy年MM月dd日 HH:mm", timeInMillis);
        }

        /** The hour of the day, 00 to 23. */
        public static String getHour(long timeInMillis) {
            return format("HH", timeInMillis);
        }

        /** The minute, 00 to 59. */
        public static String getMinute(long timeInMillis) {
            return format("mm", timeInMillis);
        }
    }
}
