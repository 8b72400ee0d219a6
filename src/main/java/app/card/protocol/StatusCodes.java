/*
 * Result constants: nine message strings and nine integer codes, 0 for STATUS_SUCCESS, 1 to 7 for
 * the named errors and 255 for STATUS_FAILURE, which buildOpenFrame sets on a HexCodec with its
 * own message text.
 */
package app.card.protocol;

public class StatusCodes {
    public static final String MSG_SUCCESS = "操作成功";
    public static final String MSG_FAILURE = "操作失败";
    public static final String MSG_OPEN_PORT_ERROR = "打开端口错误";
    public static final String MSG_NO_CARD = "无卡错误";
    public static final String MSG_CARD_TYPE_ERROR = "卡类型错误";
    public static final String MSG_READ_CARD_ERROR = "读卡错误";
    public static final String MSG_HOTEL_PASSWORD_ERROR = "酒店密码错误";
    public static final String MSG_WRITE_CARD_ERROR = "写卡错误";
    public static final String MSG_HOTEL_TYPE_ERROR = "酒店类型错误";
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_OPEN_PORT_ERROR = 1;
    public static final int STATUS_NO_CARD = 2;
    public static final int STATUS_CARD_TYPE_ERROR = 3;
    public static final int STATUS_READ_CARD_ERROR = 4;
    public static final int STATUS_HOTEL_PASSWORD_ERROR = 5;
    public static final int STATUS_WRITE_CARD_ERROR = 6;
    public static final int STATUS_HOTEL_TYPE_ERROR = 7;
    public static final int STATUS_FAILURE = 255;
}
