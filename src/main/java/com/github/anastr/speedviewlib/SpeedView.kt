/*
 * Maps a speed from 0 to 100 onto a 270° dial that starts at 135°, the lower left, and runs
 * clockwise. speedTo stores the clamped target and moveTo animates the drawn speed with a single
 * ValueAnimator whose updates redraw the view. With tremble on, each finished move starts a
 * one-second move to a random point within 4 of the target, so the needle keeps moving until
 * detach, a new speedTo or tremble is turned off. onSizeChanged computes the geometry that onDraw
 * and the centre hit test reuse.
 */
package com.github.anastr.speedviewlib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import listeners.CompletionListener
import kotlin.math.hypot
import kotlin.math.min
import kotlin.random.Random

/**
 * A speed gauge from 0 to MAX_SPEED: a 270° arc filled up to the speed, a needle drawn with the
 * indicator drawable, a centre circle with its background image, and the speed as text. A tap on
 * the centre tells the listener while touch is enabled. With tremble on, the needle wavers around
 * the speed once it gets there.
 */
class SpeedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Public so callers can restyle the track; its stroke width is reset on each size change.
     */
    val speedometerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.DKGRAY
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GREEN
    }
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GREEN }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
    }
    private val arcRect = RectF()
    private val centerRect = RectF()
    private var centerBackground: Bitmap? = null
    private var indicator: Drawable? = null
    private var listener: CompletionListener? = null
    private var animator: ValueAnimator? = null
    private var touchEnabled = true
    private var withTremble = true
    /**
     * speed is what is drawn and changes during animation; targetSpeed is the last clamped speedTo
     * value that tremble offsets are taken from.
     */
    private var speed = 0f
    private var targetSpeed = 0f

    fun setCenterBackground(bitmap: Bitmap?) {
        centerBackground = bitmap
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setArcColor(color: Int) {
        arcPaint.color = color
        invalidate()
    }

    fun setCenterCircleColor(color: Int) {
        centerPaint.color = color
        invalidate()
    }

    fun setIndicatorDrawable(resId: Int) {
        indicator = ContextCompat.getDrawable(context, resId)
        invalidate()
    }

    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun setWithTremble(tremble: Boolean) {
        withTremble = tremble
    }

    fun setOnCenterBackgroundClickListener(listener: CompletionListener?) {
        this.listener = listener
    }

    /**
     * Moves the needle to the speed, kept within 0 and MAX_SPEED, over the duration in ms.
     */
    @JvmOverloads
    fun speedTo(speed: Float, moveDuration: Long = 1000L) {
        // Clamped, so e.g. 150 draws as 100 and -3 as 0.
        targetSpeed = speed.coerceIn(0f, MAX_SPEED)
        moveTo(targetSpeed, moveDuration)
    }

    private fun moveTo(to: Float, moveDuration: Long) {
        // Listeners go before cancel because cancel calls onAnimationEnd, which would otherwise
        // start a tremble animator that the assignment below overwrites and nothing could cancel.
        animator?.removeAllListeners()
        animator?.cancel()
        // Starts from the speed currently drawn, so a new target mid-move carries on from where
        // the needle is.
        animator = ValueAnimator.ofFloat(speed, to).apply {
            duration = moveDuration
            addUpdateListener {
                // ofFloat supplies a boxed Float, which the cast relies on.
                this@SpeedView.speed = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (withTremble) {
                        val offset = (Random.nextFloat() * 2 - 1) * TREMBLE_RANGE
                        // The offset is uniform in -4 to 4 around targetSpeed, not around the
                        // current speed, so the needle wavers without drifting; e.g. a target of
                        // 98 reaches at most 100 after clamping.
                        moveTo((targetSpeed + offset).coerceIn(0f, MAX_SPEED), TREMBLE_DURATION)
                    }
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the move and the tremble loop, so a detached view does not keep redrawing.
        animator?.removeAllListeners()
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // size is the smaller inner side and the arc is inset by half a stroke so the stroke fits;
        // e.g. a 240 px square with no padding gives stroke 20, arc rect 10 to 230, centre radius
        // 30 and 24 px text.
        val size = min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom).toFloat()
        val stroke = size / 12
        val cx = paddingLeft + (w - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (h - paddingTop - paddingBottom) / 2f
        arcRect.set(cx - size / 2 + stroke / 2, cy - size / 2 + stroke / 2, cx + size / 2 - stroke / 2, cy + size / 2 - stroke / 2)
        centerRect.set(cx - size / 8, cy - size / 8, cx + size / 8, cy + size / 8)
        speedometerPaint.strokeWidth = stroke
        arcPaint.strokeWidth = stroke
        textPaint.textSize = size / 10
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // e.g. speed 50 gives 135 + 135 = 270°, straight up, and speed 100 gives 405°, the lower
        // right.
        val degree = START_DEGREE + SWEEP_DEGREE * speed / MAX_SPEED
        canvas.drawArc(arcRect, START_DEGREE, SWEEP_DEGREE, false, speedometerPaint)
        // The filled arc sweeps from the start to the needle angle, so speed 0 draws no fill.
        canvas.drawArc(arcRect, START_DEGREE, degree - START_DEGREE, false, arcPaint)
        indicator?.let {
            val radius = arcRect.width() / 2
            val half = arcPaint.strokeWidth / 2
            // The drawable lies along the positive x axis from the centre out to the arc's radius,
            // one stroke tall, and rotating the canvas by degree turns it to the needle angle.
            it.setBounds(
                arcRect.centerX().toInt(), (arcRect.centerY() - half).toInt(),
                (arcRect.centerX() + radius).toInt(), (arcRect.centerY() + half).toInt()
            )
            // save and restore keep the rotation off the circle and text drawn next.
            canvas.save()
            canvas.rotate(degree, arcRect.centerX(), arcRect.centerY())
            it.draw(canvas)
            canvas.restore()
        }
        canvas.drawCircle(centerRect.centerX(), centerRect.centerY(), centerRect.width() / 2, centerPaint)
        // The bitmap is scaled into the centre circle's bounding square and drawn over the
        // coloured circle.
        centerBackground?.let { canvas.drawBitmap(it, null, centerRect, null) }
        // The text sits one text size above the arc rect's bottom, in the open gap below the dial.
        canvas.drawText(
            String.format("%.1f Mbps", speed), arcRect.centerX(),
            arcRect.bottom - textPaint.textSize, textPaint
        )
    }

    /**
     * Returns false when disabled, so touches go to views beneath; otherwise the gesture is
     * claimed only when it starts in the centre circle, and a click needs both down and up inside
     * it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) {
            return false
        }
        // Distance from the centre against the circle's radius; e.g. radius 30 accepts a touch 20
        // px right and 20 px down, about 28 px away.
        val onCenter = hypot(event.x - centerRect.centerX(), event.y - centerRect.centerY()) <= centerRect.width() / 2
        if (event.action == MotionEvent.ACTION_UP && onCenter) {
            performClick()
        }
        return onCenter
    }

    /**
     * Accessibility services can call performClick directly, so touchEnabled is checked here too;
     * returning true marks the click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        if (touchEnabled) {
            listener?.onCenterBackgroundClick()
        }
        return true
    }

    companion object {
        /**
         * TREMBLE_RANGE is in speed units and TREMBLE_DURATION in milliseconds.
         */
        private const val MAX_SPEED = 100f
        private const val START_DEGREE = 135f
        private const val SWEEP_DEGREE = 270f
        private const val TREMBLE_RANGE = 4f
        private const val TREMBLE_DURATION = 1000L
    }
}
