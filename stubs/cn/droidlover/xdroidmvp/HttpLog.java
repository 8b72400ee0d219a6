// Stand-in for the XDroidMvp fork's per-request HTTP log record (the library is not served): what
// XApi saw of one request and its answer, handed to the registered Listener (the activity's hook).
package cn.droidlover.xdroidmvp;

public class HttpLog {
    private final String appendSignString;
    private final String data;
    private final String keyLength;
    private final String keyType;
    private final String response;
    private final String type;
    private final String url;

    public HttpLog(String appendSignString, String data, String keyLength, String keyType,
                   String response, String type, String url) {
        this.appendSignString = appendSignString;
        this.data = data;
        this.keyLength = keyLength;
        this.keyType = keyType;
        this.response = response;
        this.type = type;
        this.url = url;
    }

    // the string the request's signature was made from
    public String getAppendSignString() {
        return appendSignString;
    }

    // the request body
    public String getData() {
        return data;
    }

    // the length of the signing secret (the secret itself is not logged)
    public String getKeyLength() {
        return keyLength;
    }

    public String getKeyType() {
        return keyType;
    }

    // the response body
    public String getResponse() {
        return response;
    }

    // the HTTP method
    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public interface Listener {
        void onHttpLog(HttpLog httpLog);
    }
}
