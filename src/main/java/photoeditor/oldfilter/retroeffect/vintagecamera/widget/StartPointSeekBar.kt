/*
 * Holds progress as a Double clamped to absoluteMin..absoluteMax and maps it linearly onto a track
 * inset by one thumb radius at each end. onDraw paints the grey track, the white fill and the
 * thumb. Touches set progress from x and report it to the listener, while setting progress in code
 * only redraws.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Horizontal slider whose fill starts at 0 (or at the nearer end when 0 is outside the range), so
 * a -100..100 range fills from the middle. The value is reported rounded to a Long.
 */
class StartPointSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var absoluteMin = -100.0
    private var absoluteMax = 100.0
    private var listener: OnSeekBarChangeListener? = null
    /**
     * Also the inset at each track end, so the thumb stays inside the view at either extreme; the
     * line is a third of it thick.
     */
    private val thumbRadius = 10 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = thumbRadius / 3 }

    /** Set from Int or Double; kept inside the range. */
    var progress: Number = 0.0
        set(value) {
            field = value.toDouble().coerceIn(absoluteMin, absoluteMax)
            invalidate()
        }

    fun setProgress(value: Int) {
        progress = value
    }

    fun setAbsoluteMinMaxValue(absoluteMinValue: Double, absoluteMaxValue: Double) {
        absoluteMin = absoluteMinValue
        absoluteMax = absoluteMaxValue
        // Re-runs the setter to clamp under the new range: progress 80 with a new range of 0..50
        // becomes 50.
        progress = progress
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    /**
     * With width 220 px and thumbRadius 10 px, the range -100..100 maps to x 10..210, and 0 maps
     * to 110.
     */
    private fun valueToX(value: Double) =
        thumbRadius + (width - 2 * thumbRadius) * ((value - absoluteMin) / (absoluteMax - absoluteMin)).toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((thumbRadius * 3).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(thumbRadius, centerY, width - thumbRadius, centerY, paint)
        paint.color = Color.WHITE
        val progressX = valueToX(progress.toDouble())
        // Start of the fill: for a range of 20..80, zero clamps to 20, so the fill starts at the
        // left end.
        canvas.drawLine(valueToX(0.0.coerceIn(absoluteMin, absoluteMax)), centerY, progressX, centerY, paint)
        canvas.drawCircle(progressX, centerY, thumbRadius, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                trackTouch(event)
            }
            MotionEvent.ACTION_MOVE -> trackTouch(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                trackTouch(event)
                listener?.onStopTrackingTouch(this)
            }
        }
        // Returning true claims the gesture, so the MOVE and UP events also come here.
        return true
    }

    private fun trackTouch(event: MotionEvent) {
        // Touches past either end clamp to it. With the sizes above, x=160 gives a fraction of
        // 0.75 and progress 50.
        val fraction = ((event.x - thumbRadius) / (width - 2 * thumbRadius)).coerceIn(0f, 1f)
        progress = absoluteMin + (absoluteMax - absoluteMin) * fraction
        // Math.round rounds halves up: 12.5 gives 13 and -12.5 gives -12.
        listener?.onOnSeekBarValueChange(this, Math.round(progress.toDouble()))
    }

    interface OnSeekBarChangeListener {
        fun onOnSeekBarValueChange(bar: StartPointSeekBar, progress: Long)
        fun onStartTrackingTouch(bar: StartPointSeekBar)
        fun onStopTrackingTouch(bar: StartPointSeekBar)
    }
}
