/*
 * Holds one bucket's Gson-mapped id, name, count and path; a parcel round trip through CREATOR
 * yields a bucket with only default values, and all buckets compare equal.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Bucket(
    @SerializedName("bucketId")
    var bucketId: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("count")
    var count: Int? = 0,
    @SerializedName("path")
    var path: String? = null
) : Parcelable, Comparable<Bucket> {

    // The parcel is not read; the instance keeps its default values.
    private constructor(parcelIn: Parcel) : this()

    /**
     * Since every pair gives 0, a stable sort leaves a list of buckets in its current order.
     */
    override fun compareTo(other: Bucket): Int {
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
        val CREATOR: Parcelable.Creator<Bucket> = object : Parcelable.Creator<Bucket> {
            override fun createFromParcel(source: Parcel): Bucket {
                return Bucket(source)
            }

            override fun newArray(size: Int): Array<Bucket?> {
                return arrayOfNulls(size)
            }
        }
    }
}
