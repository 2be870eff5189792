/*
 * Describes one editor filter: its resource ids, an optional GPUImage filter group, theme paths
 * and selection flags. The secondary constructors fill only the lock flag or the two theme paths,
 * leaving the rest at defaults. Parceling through CREATOR yields an instance with only default
 * values, and all instances compare equal.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * Data-class equality and hashCode cover all eight constructor fields, so flipping isSelected or
 * lastPostion makes an otherwise identical model unequal.
 */
data class FilterModel(
    @SerializedName("filter")
    var filter: Int? = null,
    @SerializedName("filterThumb")
    var filterThumb: Int? = null,
    @SerializedName("filterGroup")
    var filterGroup: GPUImageFilterGroup? = null,
    var pathTheme: String? = null,
    var pathThemeImage: String? = null,
    var lastPostion: Int = 0,
    var isInstagram: Boolean = false,
    var isSelected: Boolean? = false
) : Parcelable, Comparable<FilterModel> {

    // The parcel is not read; the instance keeps its default values.
    private constructor(parcelIn: Parcel) : this()
    // The editor's names: a locked (Instagram) filter, and a theme's thumbnail and lookup paths.
    constructor(filter: Int?, lock: Boolean) : this(filter, isInstagram = lock)
    constructor(theme: String?, lookup: String?) : this(pathTheme = theme, pathThemeImage = lookup)

    /**
     * Since every pair gives 0, a stable sort keeps the list's current order.
     */
    override fun compareTo(other: FilterModel): Int {
        return 0
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nothing is written to the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FilterModel> = object : Parcelable.Creator<FilterModel> {
            override fun createFromParcel(source: Parcel): FilterModel {
                return FilterModel(source)
            }

            override fun newArray(size: Int): Array<FilterModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
