/*
 * Test helpers that stand in for a real WebView's network and script under Robolectric. fetch
 * reads a URL's body over HTTP. choose uses fetch to read the selector page, pick the entry's link
 * and load it into the WebView. It then reads the list of bridge calls embedded in the linked page
 * and invokes each one by reflection on the JavaScript interface that WebActivity attached.
 */
package com.norronor.portal.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.norronor.portal.R;
import com.norronor.portal.ui.activity.WebActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a page of the group does in a real WebView, done by hand: under Robolectric the WebView
 * fetches nothing and runs no script.
 */
public class H5Page {

    /** The HTML at url, as the WebView would fetch it. */
    public static String fetch(String url) throws IOException {
        // The whole body is read into memory and decoded as UTF-8, whatever charset the page
        // declares.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop. With a non-empty
            // buffer it never returns 0.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A tap on the area selector's entry for orgId (the selector is the page web shows): opens
     * the entry's link, which records the choice, then makes the bridge calls that page's script
     * makes, through the object attached to the WebView under WebActivity.JS_BRIDGE_NAME.
     */
    public static void choose(WebActivity web, String orgId) throws Exception {
        WebView webView = web.findViewById(R.id.web_view);
        String selector = shadowOf(webView).getLastLoadedUrl();
        // orgId goes into the pattern unquoted and must be followed by "&amp;..." or the closing
        // quote. For H002, href="pick?orgId=H002&amp;a=1" matches, but orgId=H0021 does not. Only
        // the first matching entry on the page is used.
        Matcher entry = Pattern.compile("href=\"([^\"]*[?&]orgId=" + orgId + "(&amp;[^\"]*)?)\"").matcher(fetch(selector));
        assertTrue("no entry for " + orgId + " on " + selector, entry.find());
        // The HTML escape is undone before the link is resolved against the selector's URL, so
        // relative hrefs work too.
        String link = new URL(new URL(selector), entry.group(1).replace("&amp;", "&")).toString();
        // This only records the link as last loaded. The server sees the choice through the fetch
        // on the next line.
        webView.loadUrl(link);
        // The match is non-greedy up to the first </script>, and "." does not match line breaks.
        // The JSON array must therefore sit on one line inside the element with id bridgeCalls.
        Matcher calls = Pattern.compile("id=\"bridgeCalls\">(.*?)</script>").matcher(fetch(link));
        assertTrue("no bridge calls on " + link, calls.find());
        Object bridge = shadowOf(webView).getJavascriptInterface(WebActivity.JS_BRIDGE_NAME);
        for (JsonElement call : JsonParser.parseString(calls.group(1)).getAsJsonArray()) {
            JsonArray c = call.getAsJsonArray();
            // Each call is an array of a method name and a text. It invokes a public one-argument
            // method taking Object, so ["name","text"] calls name("text"). Any further elements
            // are ignored.
            bridge.getClass().getMethod(c.get(0).getAsString(), Object.class).invoke(bridge, c.get(1).getAsString());
        }
    }
}
