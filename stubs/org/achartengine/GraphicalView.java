// Stand-in for AChartEngine's org.achartengine.GraphicalView as a line chart: it draws the
// dataset's series with the renderer's settings. It is a still chart: pan and zoom are not offered.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The whole view is filled with the margins colour; AChartEngine paints only the margins
        // with it.
        canvas.drawColor(renderer.getMarginsColor());
        float margin = paint.getTextSize();
        float left = margin, top = margin, right = getWidth() - margin, bottom = getHeight() - margin;
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
        double minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (XYSeries series : dataset.getSeries()) {
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (!Double.isNaN(renderer.getYAxisMin())) {
            minY = renderer.getYAxisMin();
        }
        double spanX = maxX > minX ? maxX - minX : 1;
        double spanY = maxY > minY ? maxY - minY : 1;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        if (renderer.isShowGrid()) {
            paint.setColor(Color.GRAY);
            // Grid lines sit at i/(n+1): with 5 labels, at sixths of the plot, while labels sit at
            // fifths; AChartEngine draws its grid at the labels.
            for (int i = 1; i <= renderer.getXLabels(); i++) {
                float x = left + (right - left) * i / (renderer.getXLabels() + 1);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            for (int i = 1; i <= renderer.getYLabels(); i++) {
                float y = bottom - (bottom - top) * i / (renderer.getYLabels() + 1);
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        if (renderer.isShowAxes()) {
            paint.setColor(renderer.getXAxisColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
            paint.setColor(renderer.getYAxisColor());
            canvas.drawLine(left, top, left, bottom, paint);
        }
        if (renderer.isShowLabels()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getYAxisColor());
            for (int i = 0; i <= renderer.getXLabels() && renderer.getXLabels() > 0; i++) {
                float x = left + (right - left) * i / renderer.getXLabels();
                canvas.drawText(format(minX + spanX * i / renderer.getXLabels()), x, getHeight(), paint);
            }
            for (int i = 0; i <= renderer.getYLabels() && renderer.getYLabels() > 0; i++) {
                float y = bottom - (bottom - top) * i / renderer.getYLabels();
                canvas.drawText(format(minY + spanY * i / renderer.getYLabels()), 0, y, paint);
            }
        }

        float legendX = left;
        for (int s = 0; s < dataset.getSeries().size() && renderer.getSeriesRendererCount() > 0; s++) {
            XYSeries series = dataset.getSeries().get(s);
            XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s % renderer.getSeriesRendererCount());
            Path path = new Path();
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = (float) (left + (right - left) * (series.getX(i) - minX) / spanX);
                float y = (float) (bottom - (bottom - top) * (series.getY(i) - minY) / spanY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(seriesRenderer.getColor());
            paint.setStrokeWidth(seriesRenderer.getLineWidth());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            if (seriesRenderer.isDisplayChartValues()) {
                for (int i = 0; i < series.getItemCount(); i++) {
                    float x = (float) (left + (right - left) * (series.getX(i) - minX) / spanX);
                    float y = (float) (bottom - (bottom - top) * (series.getY(i) - minY) / spanY);
                    canvas.drawText(format(series.getY(i)), x, y - seriesRenderer.getLineWidth(), paint);
                }
            }
            if (renderer.isShowLegend() && seriesRenderer.isShowLegendItem()) {
                // Legend titles go in one row along the top margin; AChartEngine places the legend
                // below the chart.
                canvas.drawText(series.getTitle(), legendX, margin, paint);
                legendX += paint.measureText(series.getTitle()) + margin;
            }
        }
    }

    private static String format(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
