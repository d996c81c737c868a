/*
 * Custom view that draws a horizontal bar as two filled shapes: a rounded progress shape running
 * from the left edge to the progress fraction of the width, and a second shape filling the rest up
 * to the right edge, with slanted curved edges where they meet. setProgress caps the value and
 * requests a redraw, and onDraw rebuilds both paths from the current size and corner radius on
 * every pass.
 */
package com.evmerel.allmobileinfo.utils.logger;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evmerel.allmobileinfo.R;

public class CustomProgressBar extends View {
    private Paint paint;
    public int progress = 0; // Starting progress
    public int maxProgress = 100; // Ending progress
    private int backgroundColor = Color.TRANSPARENT;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // The corner radius in pixels comes from a dimension resource and is read again on each
        // draw.
        float cornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_progress_bar_corner_size);

        // Fraction of the bar that is filled; e.g. progress 40 with maxProgress 100 gives 0.4, so
        // on a 500 px wide view the split point lands at 200 px.
        float progressPercentage = (float) progress / maxProgress;
        float progressWidth = width * progressPercentage;

        // Calculate the start and end points for the left corner and right corner
        float leftCornerStart = progressWidth - 2 * cornerRadius;
        float leftCornerEnd = progressWidth + cornerRadius;

        // The whole view is first filled with the background colour, transparent by default, and
        // the two shapes are painted over it.
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, width, height, paint);

        paint.setColor(getResources().getColor(R.color.progress_color));

        // The first shape runs clockwise from the top-left corner: along the top to just short of
        // the split point, curves down into a right edge that leans left as it descends, meets the
        // bottom at leftCornerStart, then returns along the bottom and the left side with rounded
        // corners.
        Path path = new Path();
        path.moveTo(cornerRadius, 0);
        path.lineTo(progressWidth - cornerRadius / 2, 0);
        path.quadTo(progressWidth + cornerRadius / 2, 0, progressWidth + cornerRadius / 4, cornerRadius);
        path.lineTo((progressWidth - cornerRadius), height - cornerRadius/2);
        path.quadTo(progressWidth - cornerRadius - 2, height, leftCornerStart, height);
        path.lineTo(cornerRadius, height);
        path.quadTo(0, height, 0, height - cornerRadius);
        path.lineTo(0, cornerRadius);
        path.quadTo(0, 0, cornerRadius, 0);

        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(getResources().getColor(R.color.progress_bar_second_shape_color));
        // The second shape starts on the top edge past the split, rounds both right-hand corners,
        // runs back along the bottom to leftCornerEnd, then curves up through the split point to
        // near the top, leaving a slanted gap between it and the first shape; e.g. radius 20 and
        // split 200 put its bottom-left at 220.
        Path path2 = new Path();
        path2.moveTo(leftCornerEnd + cornerRadius, 0);
        path2.lineTo(width - cornerRadius, 0);
        path2.quadTo(width, 0, width, cornerRadius);
        path2.lineTo(width, height - cornerRadius);
        path2.quadTo(width, height, width - cornerRadius, height);
        path2.lineTo(leftCornerEnd, height);
        path2.quadTo(progressWidth, height, progressWidth, height - cornerRadius);
        path2.quadTo(leftCornerEnd, cornerRadius/2, leftCornerEnd + cornerRadius/2, 2);
        path2.close();
        canvas.drawPath(path2, paint);

    }

    public void setProgress(int progress) {
        // Values above maxProgress are capped, e.g. 150 with the default maximum of 100 stores
        // 100.
        this.progress = Math.min(progress, maxProgress);
        invalidate(); // Redraw the view
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
