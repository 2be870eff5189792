/*
 * Wraps an optional user id as a Parcelable, so it can pass between Android components, and maps
 * it to the JSON key "userId" for Gson.
 */
package photoeditor.oldfilter.retroeffect.vintagecamera.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class User(@SerializedName("userId") var uid: String? = null) : Parcelable {
    /**
     * Reads back the one string that writeToParcel writes, so the two must stay in the same order.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
