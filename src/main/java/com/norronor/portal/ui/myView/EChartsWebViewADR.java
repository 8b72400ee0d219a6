/*
 * A chart view for layouts that plots each item's adr field instead of occ.
 */
package com.norronor.portal.ui.myView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chart WebView drawing each day's ADR ("adr").
 */
public class EChartsWebViewADR extends EChartsWebView {

    public EChartsWebViewADR(Context context, AttributeSet attrs) {
        super(context, attrs, "adr");
    }
}
