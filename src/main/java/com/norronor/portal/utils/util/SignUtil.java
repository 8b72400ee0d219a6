/*
 * The signing text is built in three parts. buildStringToSign writes the method and four fixed
 * header lines, buildHeaders adds the signed headers, and buildResource adds the path and its
 * parameters; sign then keys the result with the secret. Only what the maps hold is signed.
 * valueOf turns a missing map or header into an empty line, so the five fixed lines are always
 * there.
 */
package com.norronor.portal.utils.util;

import org.apache.commons.codec.binary.Base64;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing for the API gateway: the string to sign is built from the method, the content
 * headers, the x-ca-* headers and the path with its parameters; the signature is its HmacSHA256
 * under the app's secret, in Base64.
 */
public class SignUtil {

    private static final String LF = "\n";

    /**
     * method\nAccept\nContent-MD5\nContent-Type\nDate\n, then "key:value\n" for each x-ca-* header
     * (or header named in signHeaderPrefixList) in key order, then path[?k=v&...] with the query
     * and form parameters in key order.
     */
    public static String buildStringToSign(String method, String path, Map<String, String> headers,
                                           Map<String, String> querys, Map<String, String> bodys,
                                           List<String> signHeaderPrefixList) {
        StringBuilder sb = new StringBuilder();
        // The method is upper-cased, so "post" and "POST" produce the same signature.
        sb.append(method.toUpperCase()).append(LF);
        sb.append(valueOf(headers, "Accept")).append(LF);
        sb.append(valueOf(headers, "Content-MD5")).append(LF);
        sb.append(valueOf(headers, "Content-Type")).append(LF);
        sb.append(valueOf(headers, "Date")).append(LF);
        sb.append(buildHeaders(headers, signHeaderPrefixList));
        sb.append(buildResource(path, querys, bodys));
        return sb.toString();
    }

    /**
     * Base64 of HmacSHA256(stringToSign) keyed with secret; "" when there is no secret yet.
     */
    public static String sign(String secret, String stringToSign) {
        if (secret == null || secret.isEmpty()) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeBase64String(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any failure from Mac, such as a missing algorithm, is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static String valueOf(Map<String, String> headers, String key) {
        String value = headers == null ? null : headers.get(key);
        return value == null ? "" : value;
    }

    private static String buildHeaders(Map<String, String> headers, List<String> signHeaderPrefixList) {
        StringBuilder sb = new StringBuilder();
        if (headers == null) {
            return "";
        }
        // The TreeMap copy sorts names in case-sensitive String order. "X-Ca-Key" therefore sorts
        // before "x-ca-key", and because it does not start with lower-case "x-ca-" it is signed
        // only if the list names it.
        for (Map.Entry<String, String> header : new TreeMap<>(headers).entrySet()) {
            String key = header.getKey();
            // The two signature headers carry the result of signing, so they are left out of its
            // input.
            if ("x-ca-signature".equals(key) || "x-ca-signature-headers".equals(key)) {
                continue;
            }
            if (key.startsWith("x-ca-") || (signHeaderPrefixList != null && signHeaderPrefixList.contains(key))) {
                // A null value gives "key:" with nothing after it.
                sb.append(key).append(':').append(header.getValue() == null ? "" : header.getValue()).append(LF);
            }
        }
        return sb.toString();
    }

    private static String buildResource(String path, Map<String, String> querys, Map<String, String> bodys) {
        TreeMap<String, String> params = new TreeMap<>();
        if (querys != null) {
            params.putAll(querys);
        }
        if (bodys != null) {
            // Body parameters are added after the query ones, so when a key appears in both, the
            // body's value wins.
            params.putAll(bodys);
        }
        StringBuilder sb = new StringBuilder(path);
        if (!params.isEmpty()) {
            sb.append('?');
            boolean first = true;
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                sb.append(param.getKey());
                // Values are appended as given, without encoding, and a null or empty value leaves
                // only the key. For example, query {b=2, a=""} with path "/p" gives "/p?a&b=2".
                if (param.getValue() != null && !param.getValue().isEmpty()) {
                    sb.append('=').append(param.getValue());
                }
            }
        }
        return sb.toString();
    }
}
