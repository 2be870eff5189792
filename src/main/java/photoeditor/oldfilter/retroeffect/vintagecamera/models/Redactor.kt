/*
 * Holds one redactor entry with its name, type, image id, selection flag, progress and position.
 * Parceling through CREATOR gives back an instance with only default values, and all entries
 * compare equal.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * progress is a val, so a changed value needs copy(progress = ...), while the other fields can be
 * set in place.
 */
data class Redactor(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("image")
    var image: Int? = null,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    val progress: Int = 0,
    var position: Int = 0
) : Parcelable, Comparable<Redactor> {

    // The parcel is not read; the instance keeps its default values.
    private constructor(parcelIn: Parcel) : this()

    /**
     * Since every pair gives 0, a stable sort keeps entries in their current order.
     */
    override fun compareTo(other: Redactor): Int {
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
         * Exposes CREATOR as a static Java field for Android's unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Redactor> = object : Parcelable.Creator<Redactor> {
            override fun createFromParcel(source: Parcel): Redactor {
                return Redactor(source)
            }

            override fun newArray(size: Int): Array<Redactor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
