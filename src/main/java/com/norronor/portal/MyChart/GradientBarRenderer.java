/*
 * Draws a horizontal bar chart with rounded, gradient-filled bars and puts value labels beside the
 * bar ends. drawDataSet can first paint full-width shadow bands. It then fills mBarBuffers[index]
 * from the data set and converts that buffer to pixels in place. For each visible bar it draws a
 * rectangle and then a thick line with round caps along the bar's center. drawValues reads the
 * same buffers, already in pixels, to place labels and icons, so it depends on drawDataSet having
 * filled them for the current data. Both methods read the animator phases, so bars and labels grow
 * together.
 */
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

import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class GradientBarRenderer extends HorizontalBarChartRenderer {



    /**
     * Scratch rectangle shared by every shadow band. Only top and bottom come from the data; left
     * and right are set to the content edges before each draw.
     */
    private RectF barRect = new RectF();

    public GradientBarRenderer(com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider chart, com.github.mikephil.charting.animation.ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart,animator,viewPortHandler);

        // Both draw methods read the chart through this inherited field.
        mChart = chart;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        // The transformer picked by the data set's axis converts chart values to screen pixels for
        // the shadow bands and the bar buffer alike.
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        // The border width is stored in dp and converted to pixels here, so the same setting looks
        // alike on any screen density.
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        // A width of zero or less turns off both border draws below, the rectangle outline and the
        // center line.
        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        // phaseX limits how many entries are drawn, and phaseY is handed to the buffer, so a
        // running animation draws fewer or shorter bars.
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        // draw the bar background

                if (mChart.isDrawBarShadowEnabled()) {

                    mShadowPaint.setColor(dataSet.getBarShadowColor());

                    BarData barData = mChart.getBarData();

                    final float barWidth = barData.getBarWidth();
                    final float barWidthHalf = barWidth / 2.0f;

                    float x;

                    int i = 0;
                    // Only as many shadow bands as the animation has reached are drawn. With 10
                    // entries and phaseX 0.35 this is ceil(3.5) = 4, and Math.min keeps the count
                    // at or below the entry count when phaseX is 1.
                    int count = Math.min((int) Math.ceil((float) dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());

                    for (int j = i; j < count; j++) {

                        BarEntry e = dataSet.getEntryForIndex(j);

                        x = e.getX();

                        // In a horizontal chart an entry's x value runs down the vertical axis, so
                        // the band spans x plus or minus half the bar width. For x = 2 and width
                        // 0.8 that is 1.6 to 2.4 before the pixel transform.
                        barRect.top = x - barWidthHalf;
                        barRect.bottom = x + barWidthHalf;

                        trans.rectValueToPixel(barRect);

                        // A band whose bottom is above the content area is skipped. The loop stops
                        // at the first band whose top is below it, so no band after that one is
                        // drawn.
                        if (!mViewPortHandler.isInBoundsTop(barRect.bottom))
                            continue;

                        if (!mViewPortHandler.isInBoundsBottom(barRect.top))
                            break;
                        // The band stretches across the whole content width, whatever the bar's
                        // value.
                        barRect.left = mViewPortHandler.contentLeft();
                        barRect.right = mViewPortHandler.contentRight();
                        c.drawRect(barRect, mShadowPaint);

                    }
                }


        // initialize the buffer
        com.github.mikephil.charting.buffer.BarBuffer buffer = mBarBuffers[index];
        // The buffer is indexed by data set, and drawValues reads the same slot by data set
        // number. Phases, inversion and width must all be set before feed, which reads them.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        // feed writes four value-space floats per bar into buffer.buffer. The pixel transform
        // below then overwrites them in place.
        buffer.feed(dataSet);

        // After the transform each bar holds four floats in buffer.buffer, read as left, top, right,
        // bottom. Bar 3 uses b[12] to b[15], which is why i / 4 gives the bar index.
        trans.pointValuesToPixel(buffer.buffer);

        // With exactly one color the paint color is set once, before the loop. Otherwise each bar
        // picks its color by bar index.
        final boolean isSingleColor = dataSet.getColors().size() == 1;


        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }


        // The loop ends at the first bar whose bottom fails isInBoundsTop. Bars whose top fails isInBoundsBottom are skipped.
        for (int i = 0; i < buffer.size()
                && mViewPortHandler.isInBoundsTop(buffer.buffer[i + 3]); i += 4) {

            if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[i + 1]))
                continue;

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.setColor(dataSet.getColor(i / 4));
            }

            // The plain rectangle fills the bar's full extent. The rounded line drawn below covers
            // the same span.
            c.drawRect(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3], mRenderPaint);
            if (drawBorder) {
                c.drawRect(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3], mBarBorderPaint);
            }

            //画渐变线
            if (dataSet.getGradientColor() != null) {
                // The gradient runs from the bar's left-top corner to its right-bottom corner, and
                // CLAMP holds the end colors beyond it. It is set after the rectangle is drawn, so
                // it takes effect for the line below onward.
                GradientColor chartGradientColor = dataSet.getGradientColor();
                mRenderPaint.setShader(new LinearGradient(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3], chartGradientColor.getStartColor(), chartGradientColor.getEndColor(), Shader.TileMode.CLAMP));
            }
            if (dataSet.getGradientColors() != null) {
                // A per-bar gradient list takes the bar index i / 4 and uses MIRROR tiling. It is
                // applied after the single gradient, so it wins when both are set.
                mRenderPaint.setShader(new LinearGradient(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3], dataSet.getGradientColor(i / 4).getStartColor(), dataSet.getGradientColor(i / 4).getEndColor(), Shader.TileMode.MIRROR));
            }

            mRenderPaint.setStrokeCap(Paint.Cap.ROUND);
            // The stroke width equals the bar's thickness. For a bar with top 100 and bottom 140
            // this is 40, and both line end points fall at y = 120, the bar's center.
            float strokeWidth = buffer.buffer[i + 3] - buffer.buffer[i + 1];
            mRenderPaint.setStrokeWidth(strokeWidth);

            // Round caps reach half the stroke width past each end point, so with a width of 40
            // the line overshoots the bar's left and right edges by 20 pixels each.
            c.drawLine(buffer.buffer[i],
                    buffer.buffer[i + 1] + strokeWidth / 2f,
                    buffer.buffer[i + 2],
                    buffer.buffer[i + 3] - strokeWidth / 2f, mRenderPaint);
            if(drawBorder){
                // The border follows the same rounded center line, using the border paint's own
                // stroke width rather than the bar thickness.
                c.drawLine(buffer.buffer[i],
                        buffer.buffer[i + 1] + strokeWidth / 2f,
                        buffer.buffer[i + 2],
                        buffer.buffer[i + 3] - strokeWidth / 2f, mBarBorderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {

        // Labels are drawn only when the chart allows values at its current state. Otherwise
        // nothing in this method runs.
        if (isDrawingValuesAllowed(mChart)) {

            List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();

            // The gap between a bar end and its label is 5 dp, converted to pixels once for all
            // data sets.
            float valueOffsetPlus = Utils.convertDpToPixel(5f);
            float posOffset;
            float negOffset;
            // With this off, the offsets below pull labels back inside the bar's end instead of
            // past it.
            boolean drawValueAboveBar = mChart.isDrawValueAboveBarEnabled();

            // j indexes the data sets and mBarBuffers together, matching the index drawDataSet
            // used for each buffer.
            for (int j = 0; j < mChart.getBarData().getDataSetCount(); j++) {

                IBarDataSet dataSet = dataSets.get(j);

                if (!shouldDrawValues(dataSet))
                    continue;

                boolean isInverted = mChart.isInverted(dataSet.getAxisDependency());

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                // Half the height of the sample text "10" is added to the label's y so the text
                // sits centered on the bar's middle line.
                float halfTextHeight = Utils.calcTextHeight(mValuePaint, "10") / 2.0f;

                com.github.mikephil.charting.formatter.ValueFormatter formatter = dataSet.getValueFormatter();

                // drawDataSet has already converted this buffer to pixels, so its values are used
                // directly as screen positions.
                com.github.mikephil.charting.buffer.BarBuffer buffer = this.mBarBuffers[j];

                final float phaseY = mAnimator.getPhaseY();

                // The icon offset is copied out of the pool and converted from dp, so the data
                // set's own offset stays unchanged.
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                // If only single values are drawn (sum)
                if (!dataSet.isStacked()) {

                    // The bound scales the buffer length by the same factor drawDataSet reads as phaseX,
                    // so fewer labels appear while that factor is below 1.
                    for (int i = 0; i < buffer.buffer.length * mAnimator.getPhaseX(); i += 4) {

                        // Vertical center of the bar, the midpoint of its top and bottom pixel
                        // edges.
                        float y = (buffer.buffer[i + 1] + buffer.buffer[i + 3]) / 2f;

                        // Stops the loop for this data set at the first bar whose top fails
                        // isInBoundsTop.
                        if (!mViewPortHandler.isInBoundsTop(buffer.buffer[i + 1]))
                            break;

                        if (!mViewPortHandler.isInBoundsX(buffer.buffer[i]))
                            continue;

                        if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[i + 1]))
                            continue;

                        // Each bar takes four buffer floats, so entry index = i / 4.
                        BarEntry entry = dataSet.getEntryForIndex(i / 4);
                        float val = entry.getY();
                        String formattedValue = formatter.getBarLabel(entry);

                        // calculate the correct offset depending on the draw position of the value
                        float valueTextWidth = Utils.calcTextWidth(mValuePaint, formattedValue);
                        // Example with labels not above the bar and a text width of 30: posOffset
                        // is -(30 + 5) = -35, which puts a positive value's label inside the bar,
                        // ending 5 pixels before its right edge. negOffset is 5.
                        posOffset = (drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus));
                        negOffset = (drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus);

                        if (isInverted) {
                            // On an inverted axis the offsets are mirrored and shifted by the text
                            // width. The -35 from the example becomes 35 - 30 = 5.
                            posOffset = -posOffset - valueTextWidth;
                            negOffset = -negOffset - valueTextWidth;
                        }

                        if (dataSet.isDrawValuesEnabled()) {

                            // A fixed 15 pixels is added on top of the offset. With a right edge
                            // at 300 and posOffset -35, the label starts at 280.
                            float x = buffer.buffer[i + 2] + (val >= 0 ? posOffset : negOffset) + 15f;

                            drawValue(c, formattedValue, x, y + halfTextHeight,
                                    dataSet.getValueTextColor(i / 2));

                        }

                        if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                            Drawable icon = entry.getIcon();
                            // The icon uses the same offset as the label, without the extra 15
                            // pixels, and is then moved by the dp-converted icon offset.
                            float px = buffer.buffer[i + 2] + (val >= 0 ? posOffset : negOffset);
                            float py = y;

                            px += iconsOffset.x;
                            py += iconsOffset.y;

                            Utils.drawImage(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        }
                    }
                } else { // if each value of a potential stack should be drawn

                    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

                    // Tracks where the current entry's bars start in the buffer: 4 floats for a
                    // plain entry, or 4 for each stack segment.
                    int bufferIndex = 0;

                    // Walks entries rather than buffer slots, because a stacked entry takes
                    // several buffer slots.
                    for (int index = 0; index < dataSet.getEntryCount() * mAnimator.getPhaseX(); index++) {

                        BarEntry entry = dataSet.getEntryForIndex(index);

                        final int color = dataSet.getValueTextColor(index);
                        float[] vals = entry.getYVals();

                        // we still draw stacked bars, but there is one
                        // non-stacked in between
                        if (vals == null) {

                            // A plain entry is checked against its single bar's top and left edge.
                            // Its label and icon sit at the top edge rather than the middle.
                            if (!mViewPortHandler.isInBoundsTop(buffer.buffer[bufferIndex + 1]))
                                break;

                            if (!mViewPortHandler.isInBoundsX(buffer.buffer[bufferIndex]))
                                continue;

                            if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[bufferIndex + 1]))
                                continue;

                            String formattedValue = formatter.getBarLabel(entry);

                            // calculate the correct offset depending on the draw position of the value
                            float valueTextWidth = Utils.calcTextWidth(mValuePaint, formattedValue);
                            posOffset = (drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus));
                            negOffset = (drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus);

                            if (isInverted) {
                                posOffset = -posOffset - valueTextWidth;
                                negOffset = -negOffset - valueTextWidth;
                            }

                            if (dataSet.isDrawValuesEnabled()) {

                                float x = buffer.buffer[bufferIndex + 2]
                                        + (entry.getY() >= 0 ? posOffset : negOffset);
                                float y = buffer.buffer[bufferIndex + 1];

                                drawValue(c, formattedValue, x, y + halfTextHeight, color);
                            }

                            if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                Drawable icon = entry.getIcon();

                                float px = buffer.buffer[bufferIndex + 2] + (entry.getY() >= 0 ? posOffset : negOffset);
                                float py = buffer.buffer[bufferIndex + 1];

                                px += iconsOffset.x;
                                py += iconsOffset.y;

                                Utils.drawImage(c, icon, (int) px, (int) py, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                            }

                        } else { // draw stack values

                            // Holds x,y pairs for the pixel transform. Only the even slots are
                            // filled with stacked values, and the odd slots stay zero.
                            float[] transformed = new float[vals.length * 2];

                            float posY2 = 0.0f;
                            float negY2 = -entry.getNegativeSum();

                            // Each label sits at the running end of its segment: values {2, 3}
                            // give 2 then 5. Positive values grow posY2 from 0. Negative ones are
                            // placed at negY2, which starts at -entry.getNegativeSum() and rises by each
                            // value's size.
                            for (int k = 0, idx = 0; k < transformed.length; k += 2, idx++) {

                                float value = vals[idx];
                                float y;

                                // A zero value is put at 0 when either running sum is still zero,
                                // so it does not take the position of a non-zero segment.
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

                                // Scaling by phaseY makes the labels follow the bars as they grow
                                // during the animation.
                                transformed[k] = (y * phaseY);
                            }

                            // Converts the pairs to pixels in place. Each even slot then holds the
                            // horizontal position of the end of one segment.
                            trans.pointValuesToPixel(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                float val = vals[k / 2];
                                String formattedValue = formatter.getBarStackedLabel(val, entry);

                                // calculate the correct offset depending on the draw position of the value
                                float valueTextWidth = Utils.calcTextWidth(mValuePaint, formattedValue);
                                posOffset = (drawValueAboveBar ? valueOffsetPlus : -(valueTextWidth + valueOffsetPlus));
                                negOffset = (drawValueAboveBar ? -(valueTextWidth + valueOffsetPlus) : valueOffsetPlus);

                                if (isInverted) {
                                    posOffset = -posOffset - valueTextWidth;
                                    negOffset = -negOffset - valueTextWidth;
                                }

                                // A zero value counts as negative only when there are no negative
                                // values and some positive ones, so its label uses the negative
                                // offset.
                                boolean isNegative = (val == 0.0f && negY2 == 0.0f && posY2 > 0.0f)
                                        || val < 0.0f;

                                float x = transformed[k] + (isNegative ? negOffset : posOffset);
                                // All segment labels of one entry share the vertical center of the
                                // bar that starts at bufferIndex.
                                float y = (buffer.buffer[bufferIndex + 1] + buffer.buffer[bufferIndex + 3]) / 2f;

                                // Checked after x is computed, because each segment's label is
                                // tested on its own. A failed top check ends the stack's segment
                                // loop.
                                if (!mViewPortHandler.isInBoundsTop(y))
                                    break;

                                if (!mViewPortHandler.isInBoundsX(x))
                                    continue;

                                if (!mViewPortHandler.isInBoundsBottom(y))
                                    continue;


                                if (dataSet.isDrawValuesEnabled()) {
                                    drawValue(c, formattedValue, x, y + halfTextHeight, color);
                                }

                                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {

                                    Drawable icon = entry.getIcon();

                                    Utils.drawImage(c,
                                            icon,
                                            (int) (x + iconsOffset.x),
                                            (int) (y + iconsOffset.y),
                                            icon.getIntrinsicWidth(),
                                            icon.getIntrinsicHeight());
                                }
                            }
                        }

                        // Moves past this entry's bars: one bar for a plain entry, or one bar per
                        // segment for a stacked one.
                        bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4 * vals.length;
                    }
                }

                // Pairs with the MPPointF.getInstance call above, once per data set.
                MPPointF.recycleInstance(iconsOffset);
            }
        }
    }
}
