/*
 * Renders a small line chart by filling an inline HTML canvas page with the JSON and a field name,
 * then loading it as data. PAGE is the template, and setData substitutes %KEY% and then %DATA%
 * before handing the page to loadDataWithBaseURL. Subclasses pick the plotted field through the
 * protected constructor.
 */
package com.norronor.portal.ui.myView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that draws a chart bean (JSON) as a line: the first list in it, one point per item,
 * its valueKey field ("occ" here) over its bizDay.
 */
public class EChartsWebView extends WebView {
    /**
     * The script plots the first array-valued property of d. Each item's field becomes a number,
     * with missing or non-numeric ones read as 0. The top is at least 1, so all-zero data draws a
     * flat line instead of dividing by zero. Each label shows bizDay without its first five
     * characters.
     */
    private static final String PAGE = "<html><body style='margin:0'><canvas id='c'></canvas><script>"
            + "var d=%DATA%,key='%KEY%',list=[];"
            + "for(var k in d){if(Array.isArray(d[k])){list=d[k];break;}}"
            + "var c=document.getElementById('c'),w=c.width=window.innerWidth,h=c.height=window.innerHeight||200,g=c.getContext('2d');"
            + "var vs=list.map(function(e){return +e[key]||0;}),max=Math.max.apply(null,vs.concat([1]));"
            + "function x(i){return 20+i*(w-40)/Math.max(vs.length-1,1);}"
            + "g.strokeStyle='#4646E6';g.lineWidth=2;g.beginPath();"
            + "vs.forEach(function(v,i){var y=h-24-v/max*(h-44);i?g.lineTo(x(i),y):g.moveTo(x(i),y);});g.stroke();"
            + "g.fillStyle='#65687F';g.font='10px sans-serif';"
            + "list.forEach(function(e,i){g.fillText(String(e.bizDay||'').slice(5),x(i)-12,h-6);g.fillText(vs[i],x(i)-8,h-30-vs[i]/max*(h-44));});"
            + "</script></body></html>";

    private final String valueKey;

    public EChartsWebView(Context context, AttributeSet attrs) {
        this(context, attrs, "occ");
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected EChartsWebView(Context context, AttributeSet attrs, String valueKey) {
        super(context, attrs);
        this.valueKey = valueKey;
        getSettings().setJavaScriptEnabled(true);
    }

    public void setData(String json) {
        // KEY is replaced before DATA so a "%KEY%" inside the JSON is left alone; null JSON gives
        // {} and an empty chart.
        String page = PAGE.replace("%KEY%", valueKey).replace("%DATA%", json == null ? "{}" : json);
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
