/*
 * Holds the editor's fixed codes: numeric type codes for the tool screens and for the all/albums
 * choice, string keys for editor sections, text options and adjustments, and lower-case field
 * aliases of the adjustment keys. Most members are var with a private setter, and nothing here
 * reassigns them, so they keep their initial values.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.constants

object Constants {
    val TYPE_REDACTOR = 0
    var TYPE_FILTERS = 1
        private set
    var TYPE_TEXTURES = 2
        private set
    var TYPE_OVER_LIGHT = 3
        private set
    var TYPE_DATE = 4
        private set
    var TYPE_THEMES = 5
        private set
    var TYPE_ADJUST = 6
        private set
    /**
     * Re-sends the tools list after the tap listener is set, so it is the tools list's own type.
     */
    val TYPE_UPDATE = TYPE_REDACTOR

    /**
     * Starts a second numbering that overlaps the first: TYPE_ALL equals TYPE_REDACTOR (0) and
     * TYPE_ALBUMS equals TYPE_FILTERS (1), so a code alone does not tell which group it came from.
     */
    val TYPE_ALL = 0
    var TYPE_ALBUMS = 1
        private set



    var THEMES = "THEMES"
        private set
    var OVER_LIGHT = "OVER_LIGHT"
        private set
    var TEXTURES = "TEXTURES"
        private set
    var FILTERS = "FILTERS"
        private set
    var GLITCH = "GLITCH"
        private set
    var DATE = "DATE"
        private set
    var ADJUST = "ADJUST"
        private set

    var STYLE = "STYLE"
        private set
    var SIZE = "SIZE"
        private set
    var POSITION = "POSITION"
        private set


    var Brightness = "Brightness"
        private set
    var Contrast = "Contrast"
        private set
    var Highlights = "Highlights"
        private set
    var Shadows = "Shadows"
        private set
    var Vibrance = "Vibrance"
        private set
    var Saturation = "Saturation"
        private set
    var Temperature = "Temperature"
        private set
    var Fade = "Fade"
        private set
    var Grain = "Grain"
        private set
    var Sharpness = "Sharpness"
        private set
    var Vignette = "Vignette"
        private set

    // The editor's lower-case names for the same adjustment keys; fields, so they do not clash
    // with the getters above (getBrightness, …).
    @JvmField val brightness = Brightness
    /**
     * Each alias copies its capitalized key when the object initializes, so contrast holds
     * "Contrast".
     */
    @JvmField val contrast = Contrast
    @JvmField val highlights = Highlights
    @JvmField val shadows = Shadows
    @JvmField val vibrance = Vibrance
    @JvmField val saturation = Saturation
    @JvmField val temperature = Temperature
    @JvmField val fade = Fade
    @JvmField val grain = Grain
    @JvmField val sharpness = Sharpness
    @JvmField val vignette = Vignette
}
