/*
 * Names the four corners of a rectangle.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.utils

enum class Corner {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
}
