// Stand-in for Toasty (com.github.GrenderG:Toasty, not served): builds real android Toasts, not yet
// shown, for the caller to place and show. Config sets the text size and whether toasts queue up.
package es.dmoral.toasty;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static Toast lastToast;

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message, 0xFF353A3E);
    }

    /**
     * This toast has no icon, unlike Toasty's info toast.
     */
    public static Toast info(Context context, CharSequence message) {
        return make(context, message, 0xFF3F51B5);
    }

    private static Toast make(Context context, CharSequence message, int backgroundColor) {
        if (!Config.allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // With no text size applied, the toast keeps the system look and shows no background
        // colour, where Toasty always uses its own coloured layout.
        if (Config.textSize > 0) {
            TextView view = new TextView(context);
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view.setPadding(padding * 2, padding, padding * 2, padding);
            view.setGravity(Gravity.CENTER);
            view.setText(message);
            view.setTextColor(0xFFFFFFFF);
            view.setBackgroundColor(backgroundColor);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, Config.textSize);
            toast.setView(view);
        }
        lastToast = toast;
        return toast;
    }

    public static class Config {
        private static final Config INSTANCE = new Config();

        private static int textSize;
        private static boolean allowQueue = true;

        private int pendingTextSize = textSize;
        private boolean pendingAllowQueue = allowQueue;

        public static Config getInstance() {
            return INSTANCE;
        }

        public Config setTextSize(int sizeInSp) {
            pendingTextSize = sizeInSp;
            return this;
        }

        /**
         * With false, a new toast cancels the one before it.
         */
        public Config allowQueue(boolean allowQueue) {
            pendingAllowQueue = allowQueue;
            return this;
        }

        /**
         * Makes the settings given so far apply to the toasts made from now on.
         */
        public void apply() {
            textSize = pendingTextSize;
            allowQueue = pendingAllowQueue;
        }
    }
}
