/*
 * Bundles watermark settings with defaults, so callers override only what they need; the padding
 * ratio and the shadow color are vals and are fixed once an instance is built.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.models

import android.graphics.Color
import android.graphics.Typeface

import photoeditor.oldfilter.retroeffect.vintagecamera.utils.Corner

data class WatermarkOptions(
        var corner: Corner = Corner.BOTTOM_LEFT,
        var textSizeToWidthRatio: Float = 0.04f,
        val paddingToWidthRatio: Float = 0.08f,
        var dateString: String = "time",
        var textColor: Int = Color.WHITE,
        val shadowColor: Int? = Color.BLACK,
        var coordinats: Boolean = false,
        var typeface: Typeface? = null
)
