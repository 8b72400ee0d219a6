// Stand-in for JPush's CustomMessage (see JPushInterface): a custom (in-app) message.
package cn.jpush.android.api;

public class CustomMessage {

    /** The message's extras as JSON. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{extra='" + extra + "'}";
    }
}
