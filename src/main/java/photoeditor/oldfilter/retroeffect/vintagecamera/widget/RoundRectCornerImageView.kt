/*
 * Rebuilds the outline to the view's current width and height before every draw, then lets the
 * image view draw inside it.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view clipped to a rectangle with rounded corners.
 */
class RoundRectCornerImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * 8 dp in pixels: at density 2.0 the corner radius is 16 px.
     */
    private val radius = 8 * resources.displayMetrics.density
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // Cleared first, so each draw gets one fresh outline instead of adding shapes on top of
        // the old ones.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
