/*
 * ImageEx is a mutable record for one picture in the editor. It holds the source bytes, file, path
 * or uri, the location and date metadata, the selection flags, the GPUImage filter state and the
 * adjustment slider values. Gson names apply only to the annotated fields. Equality and hashing
 * look at just six fields. Parcelling goes through a constructor and CREATOR that carry no field
 * data.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.models

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.File
import java.util.Arrays

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

data class ImageEx(
    @SerializedName("Id")
    var id: Int? = null,
    @SerializedName("Image")
    var image: ByteArray? = null,
    @SerializedName("Path")
    var file: File? = null,
    @SerializedName("prevformat")
    var prevformat: String? = null,
    @SerializedName("path")
    var path: String? = null,
    @SerializedName("nowformat")
    var nowformat: String? = null,
    @SerializedName("Latititude")
    var latitude: Double? = null,
    @SerializedName("Date")
    var date: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("position")
    var position: Int = 0,
    var isCamera: Boolean? = false,
    var filterGroup: GPUImageFilterGroup? = null,
    var hasfilter: Boolean? = false,
    var isSelected: Boolean? = false,
    var isSelectedGallery: Boolean? = false,
    var imageBitmap: Bitmap? = null,
    var imageBitmapPaste: Bitmap? = null,
    var positionEdit: Int? = null,
    var order: Int? = null,
    var isNewStyle: Boolean? = false,
    var uri: Uri? = null,
    val filtersAll: MutableList<GPUImageFilter>? = null,
    var brightnessProgress: Int? = -101,
    var contrastProgress: Int? = -101,
    var vibranceProgress: Int? = -101,
    var saturationProgress: Int? = -101,
    var highlightProgress: Int? = -101,
    var vignetteProgress: Int? = -101,
    var shadowsProgress: Int? = -101,
    var temperature: Int? = -101,
    var sharpenProgress: Int? = -101,
    var tooltexture: Int? = 0,
    var dateProgress: Int? = 4,

    var toolTheme: Int? = 0,
    var toolOverLight: Int? = 0,
    var toolFilter: Int? = 0,

    //        filter
    var filterThemesPosition: Int = -1,
    var filterOverLightPosition: Int = -1,
    var filterFilterPosition: Int = -1,
    var filterTexturePosition: Int = -1,
    var filterDatePosition: Int = -1,

    var watermarkOptions: WatermarkOptions? = null,

    @SerializedName("Longitude")
    var longitude: Double? = null,

    ) : Parcelable, Comparable<ImageEx> {
    // The parcel argument is ignored and every property takes its declared default, so
    // createFromParcel reads nothing from the parcel.
    private constructor(parcelIn: Parcel) : this()

    // Only id, image contents, latitude, date, isCamera and longitude decide equality, so two
    // instances that differ only in filters, bitmaps or slider values count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageEx

        if (id != other.id) return false
        // Arrays.equals compares the bytes element by element and treats two null arrays as equal,
        // where a plain != on ByteArray would compare references.
        if (!Arrays.equals(image, other.image)) return false
        if (latitude != other.latitude) return false
        if (date != other.date) return false
        if (isCamera != other.isCamera) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds the same six fields with multiplier 31, and contentHashCode matches
        // Arrays.equals. For example, id 2 with isCamera false and the rest null gives 2*31^5 +
        // 1237*31 = 57296649.
        return (((((((id ?: 0) * 31 + (image?.contentHashCode() ?: 0)) * 31 + (latitude?.hashCode() ?: 0)) * 31 +
                (date?.hashCode() ?: 0)) * 31 + (isCamera?.hashCode() ?: 0)) * 31) +
                (longitude?.hashCode() ?: 0))
    }

    override fun compareTo(other: ImageEx): Int {
        // Every pair ranks equal, so a stable sort leaves a list of ImageEx in its existing order.
        return 0
    }

    override fun describeContents() = 0

    // Nothing is written; instances read back from a parcel carry default values.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageEx> = object : Parcelable.Creator<ImageEx> {
            override fun createFromParcel(source: Parcel): ImageEx = ImageEx(source)

            // newArray returns an array of the requested size filled with nulls.
            override fun newArray(size: Int): Array<ImageEx?> = arrayOfNulls(size)
        }
    }
}
