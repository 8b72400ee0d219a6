// Stand-in for JPush's NotificationMessage (see JPushInterface): a notification.
package cn.jpush.android.api;

public class NotificationMessage {

    /** The notification's extras as JSON. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
