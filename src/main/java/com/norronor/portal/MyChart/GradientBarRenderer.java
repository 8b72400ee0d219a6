package com.norronor.portal.MyChart;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import e.c.a.a.m.h_2;
import e.c.a.a.n.g_2;
import e.c.a.a.n.i_2;
import e.c.a.a.n.k_2;
import e.c.a.a.n.l_2;

import java.util.List;

/**
 * Draws each bar as a rectangle and then as a round-capped line across it, optionally with a
 * gradient shader. It also places value labels and icons beside horizontal bars.
 */
public class GradientBarRenderer extends h_2 {



    private RectF barRect = new RectF();

    public GradientBarRenderer(e.c.a.a.h.a.a chart, e.c.a.a.c.a animator, l_2 viewPortHandler) {
        super(chart,animator,viewPortHandler);

        h = chart;
    }

    @Override
    protected void n(Canvas c, e.c.a.a.h.b.a dataSet, int index) {

        e.c.a.a.n.i_2 trans = h.a(dataSet.a1());

        l.setColor(dataSet.v());
        l.setStrokeWidth(k_2.e(dataSet.F()));

        final boolean drawBorder = dataSet.F() > 0.f;

        float phaseX = b.h();
        float phaseY = b.i();
        // draw the bar background

                if (h.b()) {

                    k.setColor(dataSet.l0());

                    BarData barData = h.getBarData();

                    final float barWidth = barData.Q();
                    final float barWidthHalf = barWidth / 2.0f;

                    float x;

                    int i = 0;
                    // The number of background bars follows phaseX and never exceeds the entry
                    // count: 10 entries at phaseX 0.35 give ceil(3.5) = 4, and at 1.0 all 10.
                    int count = Math.min((int) Math.ceil((float) dataSet.e1() * phaseX), dataSet.e1());

                    for (int j = i; j < count; j++) {

                        BarEntry e = dataSet.X(j);

                        x = e.m();

                        // Because the bars run horizontally, the entry's x value sets the vertical
                        // span. The horizontal span is filled in after the transform.
                        barRect.top = x - barWidthHalf;
                        barRect.bottom = x + barWidthHalf;

                        trans.t(barRect);

                        if (!a_4.K(barRect.bottom))
                            continue;

                        // A failing top ends the loop, so no later entry is checked; a failing
                        // bottom only skips the current entry.
                        if (!a_4.H(barRect.top))
                            break;
                        barRect.left = a_4.h();
                        barRect.right = a_4.i();
                        c.drawRect(barRect, k);

                    }
                }


        // initialize the buffer
        e.c.a.a.d.b buffer = j[index];
        buffer.e(phaseX, phaseY);
        buffer.j(index);
        buffer.k(h.f(dataSet.a1()));
        buffer.i(h.getBarData().Q());
        buffer.a(dataSet);

        // After the transform each bar holds four floats in buffer.b, read as left, top, right,
        // bottom. Bar 3 uses b[12] to b[15], which is why i / 4 gives the bar index.
        trans.o(buffer.b);

        // With a single color the paint is set once before the loop rather than once per bar.
        final boolean isSingleColor = dataSet.B0().size() == 1;


        if (isSingleColor) {
            this.c.setColor(dataSet.g1());
        }


        // The loop ends at the first bar whose bottom fails K. Bars whose top fails H are skipped.
        for (int i = 0; i < buffer.f()
                && a_4.K(buffer.b[i + 3]); i += 4) {

            if (!a_4.H(buffer.b[i + 1]))
                continue;

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                this.c.setColor(dataSet.d0(i / 4));
            }

            c.drawRect(buffer.b[i], buffer.b[i + 1], buffer.b[i + 2], buffer.b[i + 3], this.c);
            if (drawBorder) {
                c.drawRect(buffer.b[i], buffer.b[i + 1], buffer.b[i + 2], buffer.b[i + 3], l);
            }

            //画渐变线
            if (dataSet.M() != null) {
                // The shader is set after drawRect, so it affects only the drawLine below and
                // later bars drawn with this paint. When both gradients exist, the per-bar one set
                // second replaces this one.
                GradientColor chartGradientColor = dataSet.M();
                this.c.setShader(new LinearGradient(buffer.b[i], buffer.b[i + 1], buffer.b[i + 2], buffer.b[i + 3], chartGradientColor.b(), chartGradientColor.a(), Shader.TileMode.CLAMP));
            }
            if (dataSet.N0() != null) {
                this.c.setShader(new LinearGradient(buffer.b[i], buffer.b[i + 1], buffer.b[i + 2], buffer.b[i + 3], dataSet.m1(i / 4).b(), dataSet.m1(i / 4).a(), Shader.TileMode.MIRROR));
            }

            this.c.setStrokeCap(Paint.Cap.ROUND);
            // The stroke equals the bar height, and both end points sit on the bar's centre line.
            // For example, top 100 and bottom 120 give width 20 and a line at y 110. Round caps
            // then reach 10 past the left and right edges.
            float strokeWith = buffer.b[i + 3] - buffer.b[i + 1];
            this.c.setStrokeWidth(strokeWith);

            c.drawLine(buffer.b[i],
                    buffer.b[i + 1] + strokeWith / 2f,
                    buffer.b[i + 2],
                    buffer.b[i + 3] - strokeWith / 2f, this.c);
            if(drawBorder){
                c.drawLine(buffer.b[i],
                        buffer.b[i + 1] + strokeWith / 2f,
                        buffer.b[i + 2],
                        buffer.b[i + 3] - strokeWith / 2f, this.c);
            }
        }
    }

    @Override
    public void f(Canvas c) {

        if (k(h)) {

            List<IBarDataSet> dataSets = h.getBarData().q();

            float valueOffsetPlus = k_2.e(5f);
            float posOffset;
            float negOffset;
            boolean drawValueAboveBar = h.c();

            for (int j = 0; j < h.getBarData().m(); j++) {

                e.c.a.a.h.b.a dataSet = (e.c.a.a.h.b.a) dataSets.get(j);

                if (!m(dataSet))
                    continue;

                boolean isInverted = h.f(dataSet.a1());

                // apply the text-styling defined by the DataSet
                a(dataSet);

                float halfTextHeight = k_2.a(f, "10") / 2.0f;

                e.c.a.a.f.l_2 formatter = dataSet.T();

                e.c.a.a.d.b buffer = this.j[j];

                final float phaseY = b.i();

                e.c.a.a.n.g_2 iconsOffset = e.c.a.a.n.g_2.d(dataSet.f1());
                iconsOffset.c = k_2.e(iconsOffset.c);
                iconsOffset.d = k_2.e(iconsOffset.d);

                // If only single values are drawn (sum)
                if (!dataSet.U0()) {

                    // The bound scales the buffer length by the same factor n() reads as phaseX,
                    // so fewer labels appear while that factor is below 1.
                    for (int i = 0; i < buffer.b.length * b.h(); i += 4) {

                        // The label's y is the vertical centre of the bar.
                        float y = (buffer.b[i + 1] + buffer.b[i + 3]) / 2f;

                        if (!a_4.K(buffer.b[i + 1]))
                            break;

                        if (!a_4.L(buffer.b[i]))
                            continue;

                        if (!a_4.H(buffer.b[i + 1]))
                            continue;

                        BarEntry entry = dataSet.X(i / 4);
                        float val = entry.c();
                        String formattedValue = formatter.d(entry);

                        // calculate the correct offset depending on the draw position of the value
                        float valueTextWidth = k_2.d(f, formattedValue);
                        // These offsets place the label beside the bar end. With text width 30 and
                        // valueOffsetPlus 5, above-bar mode gives pos 5 and neg -35; otherwise pos
                        // is -35 and neg is 5.
                        posOffset = (drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus));
                        negOffset = (drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus);

                        if (isInverted) {
                            // Each offset becomes minus itself minus the text width, which swaps
                            // the two: 5 becomes -35 and -35 becomes 5.
                            posOffset = -posOffset - valueTextWidth;
                            negOffset = -negOffset - valueTextWidth;
                        }

                        if (dataSet.V0()) {

                            // Only this path adds a fixed 15 beyond the offset, which puts these
                            // labels further right than in the stacked path.
                            float x = buffer.b[i + 2] + (val >= 0 ? posOffset : negOffset) + 15f;

                            e(c, formattedValue, x, y + halfTextHeight,
                                    dataSet.u0(i / 2));

                        }

                        if (entry.b() != null && dataSet.B()) {

                            Drawable icon = entry.b();
                            float px = buffer.b[i + 2] + (val >= 0 ? posOffset : negOffset);
                            float py = y;

                            px += iconsOffset.c;
                            py += iconsOffset.d;

                            k_2.k(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }
                    }
                } else { // if each value of a potential stack should be drawn

                    i_2 trans = h.a(dataSet.a1());

                    int bufferIndex = 0;

                    // Uses the same phaseX scaling as above. index walks the entries while
                    // bufferIndex walks the buffer separately.
                    for (int index = 0; index < dataSet.e1() * b.h(); index++) {

                        BarEntry entry = dataSet.X(index);

                        final int color = dataSet.u0(index);
                        float[] vals = entry.D();

                        // we still draw stacked bars, but there is one
                        // non-stacked in between
                        if (vals == null) {

                            if (!a_4.K(buffer.b[bufferIndex + 1]))
                                break;

                            if (!a_4.L(buffer.b[bufferIndex]))
                                continue;

                            if (!a_4.H(buffer.b[bufferIndex + 1]))
                                continue;

                            String formattedValue = formatter.d(entry);

                            // calculate the correct offset depending on the draw position of the value
                            float valueTextWidth = k_2.d(f, formattedValue);
                            posOffset = (drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus));
                            negOffset = (drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus);

                            if (isInverted) {
                                posOffset = -posOffset - valueTextWidth;
                                negOffset = -negOffset - valueTextWidth;
                            }

                            if (dataSet.V0()) {

                                float x = buffer.b[bufferIndex + 2]
                                        + (entry.c() >= 0 ? posOffset : negOffset);
                                float y = buffer.b[bufferIndex + 1];

                                e(c, formattedValue, x, y + halfTextHeight, color);
                            }

                            if (entry.b() != null && dataSet.B()) {

                                Drawable icon = entry.b();

                                float px = buffer.b[bufferIndex + 2] + (entry.c() >= 0 ? posOffset : negOffset);
                                float py = buffer.b[bufferIndex + 1];

                                px += iconsOffset.c;
                                py += iconsOffset.d;

                                k_2.k(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                            }

                        } else { // draw stack values

                            // Two floats per stack value. Only the even slots get stack positions;
                            // the odd slots stay 0.
                            float[] transformed = new float[vals.length * 2];

                            float posY2 = 0.0f;
                            float negY2 = -entry.w();

                            // Each label sits at the running end of its segment: values {2, 3}
                            // give 2 then 5. Positive values grow posY2 from 0. Negative ones are
                            // placed at negY2, which starts at -entry.w() and rises by each
                            // value's size.
                            for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {

                                float value = vals[idx];
                                float y;

                                // A zero value stays at 0 while either running total is still 0,
                                // instead of landing at the end of a non-zero segment.
                                if (value == 0.0f && (posY2 == 0.0f || negY2 == 0.0f)) {
                                    // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                                    y = value;
                                } else if (value >= 0.0f) {
                                    posY2 += value;
                                    y = posY2;
                                } else {
                                    y = negY2;
                                    negY2 -= value;
                                }

                                transformed[k] = (y * phaseY);
                            }

                            trans.o(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                float val = vals[k / 2];
                                String formattedValue = formatter.e(val, entry);

                                // calculate the correct offset depending on the draw position of the value
                                float valueTextWidth = k_2.d(f, formattedValue);
                                posOffset = (drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus));
                                negOffset = (drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus);

                                if (isInverted) {
                                    posOffset = -posOffset - valueTextWidth;
                                    negOffset = -negOffset - valueTextWidth;
                                }

                                // Reads posY2 and negY2 as the first loop left them. A zero value
                                // therefore counts as negative only when the negative total ended
                                // at 0 and the positive total is above 0.
                                boolean isNegative = (val == 0.0f && negY2 == 0.0f && posY2 > 0.0f)
                                        || val < 0.0f;

                                float x = transformed[k] + (isNegative ? negOffset : posOffset);
                                // Every value of a stack shares the bar's vertical centre; only x
                                // differs.
                                float y = (buffer.b[bufferIndex + 1] + buffer.b[bufferIndex + 3]) / 2f;

                                if (!a_4.K(y))
                                    break;

                                if (!a_4.L(x))
                                    continue;

                                if (!a_4.H(y))
                                    continue;


                                if (dataSet.V0()) {
                                    e(c, formattedValue, x, y + halfTextHeight, color);
                                }

                                if (entry.b() != null && dataSet.B()) {

                                    Drawable icon = entry.b();

                                    k_2.k(c,
                                            icon,
                                            (int) (x + iconsOffset.c),
                                            (int) (y + iconsOffset.d),
                                            icon.getIntrinsicWidth(),
                                            icon.getIntrinsicHeight());
                                }
                            }
                        }

                        // A plain entry takes 4 buffer slots and a stacked one takes 4 per value,
                        // so a stack of 3 advances 12.
                        bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4 * vals.length;
                    }
                }

                // Pairs with the g_2.d call above, once per data set.
                e.c.a.a.n.g_2.h(iconsOffset);
            }
        }
    }
}
