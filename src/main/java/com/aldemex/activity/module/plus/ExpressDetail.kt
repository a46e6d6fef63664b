/*
 * Parcelable express record whose string fields all default to "". writeToParcel and the Parcel
 * constructor must keep the same field order, because each value is read back purely by its
 * position.
 */
package com.aldemex.activity.module.plus

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpressDetail(
    val action_code: String = "",
    val action_time: String = "",
    val courier_mobile: String = "",
    val courier_name: String = "",
    val ed_code: String = "",
    val express_company_name: String = "",
    val expresse_id: String = "",
    val position: String = "",
    val receive_time: String = "",
    val receiver_mobile: String = "",
    val status: Int = 0
):Parcelable {
    /**
     * Reads ten strings, then an int, in the order writeToParcel writes them. A null string comes
     * back as the text "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt()
    ) {
    }

    /**
     * If a field is added, moved or removed here, the same change must be made in the constructor
     * above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action_code)
        parcel.writeString(action_time)
        parcel.writeString(courier_mobile)
        parcel.writeString(courier_name)
        parcel.writeString(ed_code)
        parcel.writeString(express_company_name)
        parcel.writeString(expresse_id)
        parcel.writeString(position)
        parcel.writeString(receive_time)
        parcel.writeString(receiver_mobile)
        parcel.writeInt(status)
    }

    /**
     * Returning 0 tells Android this parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so that Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExpressDetail> {
        override fun createFromParcel(parcel: Parcel): ExpressDetail {
            return ExpressDetail(parcel)
        }

        override fun newArray(size: Int): Array<ExpressDetail?> {
            return arrayOfNulls(size)
        }
    }
}
