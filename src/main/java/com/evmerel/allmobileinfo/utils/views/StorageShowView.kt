/*
 * Draws a full track ring, then the used share over it clockwise from the top; setPercent clamps
 * the value and asks for a redraw.
 */
package com.evmerel.allmobileinfo.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evmerel.allmobileinfo.R

/**
 * A ring whose filled arc shows the percentage given to setPercent.
 */
class StorageShowView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()
    private var percent = 0

    fun setPercent(percent: Int) {
        // Clamped so the arc never passes a full turn; e.g. 150 becomes 100 and -5 becomes 0.
        this.percent = percent.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is a tenth of the smaller side and the oval is inset by a whole stroke,
        // leaving a half-stroke margin; a 200 px view gets a 20 px stroke on an oval from 20 to
        // 180.
        val stroke = minOf(width, height) / 10f
        paint.strokeWidth = stroke
        oval.set(stroke, stroke, width - stroke, height - stroke)
        paint.color = ContextCompat.getColor(context, R.color.progress_bar_second_shape_color)
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = ContextCompat.getColor(context, R.color.ram_progress_color)
        // -90° is twelve o'clock and each percent is 3.6°, so 25 fills a quarter up to three
        // o'clock.
        canvas.drawArc(oval, -90f, percent * 3.6f, false, paint)
    }
}
