/*
 * Custom view that paints a coloured, numbered circle under each touch pointer with an id from 0
 * to 4. onTouchEvent keeps a map from pointer id to last known coordinates, reports pointer counts
 * and the pointer with id 4 going down to a DrawCountCallback, and calls invalidate so onDraw
 * paints the offscreen bitmap and then one circle per tracked pointer. onSizeChanged has to run
 * before the first draw, since it creates the bitmap and sizes the circles from the view width,
 * and setDrawCountCallback has to be called before the first touch-down, where the callback is
 * used without a null check.
 */
package com.evmerel.allmobileinfo.utils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import interfaces.DrawCountCallback;

import java.util.HashMap;
import java.util.Map;

public class MultiTouchViews extends View {
    private Bitmap bitmap;
    private Canvas canvas;
    /**
     * Pointer id mapped to {x, y}; entries are not removed when a finger lifts, so lifted pointers
     * stay drawn until the next down event rebuilds the map.
     */
    private Map<Integer, float[]> pointers = new HashMap<>();
    private Paint bitmapPaint;
    Paint greenPaint, yellowPaint, redPaint, magentaPaint, cyanPaint, textPaint;
    private int circleDiameter;
    private int circleRadius;
    private int pendingCount = 0;
    private DrawCountCallback drawCountCallback;
    private Context context;
    /**
     * Read only on up events: when true, the lifting pointer's final position is stored and the
     * view is redrawn.
     */
    public boolean drawingEnabled;
    public MultiTouchViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bitmapPaint = new Paint(Paint.DITHER_FLAG);
        greenPaint = createPaint(Color.GREEN);
        yellowPaint = createPaint(Color.YELLOW);
        redPaint = createPaint(Color.RED);
        magentaPaint = createPaint(Color.MAGENTA);
        cyanPaint = createPaint(Color.CYAN);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(100);

    }

    /**
     * Ids 0 to 4 get five fixed colours; any higher id gets null, which onDraw skips, so a sixth
     * pointer is tracked but never shown.
     */
    private Paint getPaintForPointer(int pointerId) {
        switch (pointerId) {
            case 0:
                return greenPaint;
            case 1:
                return yellowPaint;
            case 2:
                return redPaint;
            case 3:
                return magentaPaint;
            case 4:
                return cyanPaint;
            default:
                return null;
        }
    }
    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The offscreen bitmap is painted first so every circle lands on top of it.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        for (Map.Entry<Integer, float[]> entry : pointers.entrySet()) {
            int pointerId = entry.getKey();
            float[] coordinates = entry.getValue();

            Paint pointerPaint = getPaintForPointer(pointerId);
            if (pointerPaint != null) {
                canvas.drawCircle(coordinates[0], coordinates[1], circleRadius, pointerPaint);

                // The label is id plus one, so circles read 1 to 5; the text is shifted left by a
                // fifth of the radius and down by a quarter, e.g. 20 px left and 25 px down for
                // radius 100.
                canvas.drawText(String.valueOf(pointerId+1), coordinates[0] - circleRadius / 5.0F, coordinates[1] + (circleRadius / 4.0F), textPaint);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        // Set the circle diameter to a quarter of the width
        circleDiameter = canvas.getWidth() / 4;
        // E.g. a 1080 px wide view gives diameter 270 and radius 135; integer division drops any
        // remainder.
        circleRadius = circleDiameter / 2;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int activeIndex = event.getActionIndex();
        // On ACTION_DOWN this count is 1, and on ACTION_POINTER_DOWN it already includes the
        // finger that just went down.
        int totalTouchPointer = event.getPointerCount();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            // Report the current number of touch pointers
            drawCountCallback.onPointerCountChanged(totalTouchPointer);
        }
        // The action index points at the pointer that changed, so pointerId, x and y matter only
        // for the down and up cases; ACTION_MOVE reads every pointer itself.
        int pointerId = event.getPointerId(activeIndex);
        float x = event.getX(activeIndex);
        float y = event.getY(activeIndex);
        switch (action) {
            case MotionEvent.ACTION_DOWN:

            // ACTION_DOWN falls through to here; the map is rebuilt from every pointer currently
            // down, which also drops circles left over from earlier lifts.
            case MotionEvent.ACTION_POINTER_DOWN:
                pointers.clear();
                for (int i = 0; i < totalTouchPointer; i++) {
                    pointers.put(event.getPointerId(i), new float[]{event.getX(i), event.getY(i)});
                }
                // This fires each time the pointer that just went down has id 4, the last id with
                // a colour of its own.
                if (pointerId == 4) {
                    this.drawCountCallback.onMaxPointersReached(); // Fifth pointer went down
                }
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (drawingEnabled) {
                    pointers.put(pointerId, new float[]{x, y});
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // Move events carry positions for every active pointer, so all their entries are
                // refreshed in one pass before a single redraw.
                for (int i = 0; i < event.getPointerCount(); i++) {
                    pointers.put(event.getPointerId(i), new float[]{event.getX(i), event.getY(i)});
                }
                invalidate();
                return true;
        }

        // Any other action, such as ACTION_CANCEL, is left unconsumed and the map keeps its
        // entries.
        return false;
    }

    public void setDrawCountCallback(DrawCountCallback callback){
        this.drawCountCallback = callback;
    }
}
