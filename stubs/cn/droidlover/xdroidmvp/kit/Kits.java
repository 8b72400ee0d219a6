// Stand-in for XDroidMvp's Kits helpers (the library is not served): the members the app calls.
package cn.droidlover.xdroidmvp.kit;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Kits {

    public static class Date {
        private static String format(String pattern, long timeInMillis) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date(timeInMillis));
        }

        public static String getYmdhm(long timeInMillis) {
            return format("yyyy-MM-dd HH:mm", timeInMillis);
        }
    }
}
