/*
 * Parcelable holder for a code dialog's picture URL, display text, jump target and business code
 * and name. CodeDialogActivity reads it from the "data" intent extra.
 */
package com.aldemex.activity.module.main

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CodeData(
    val pictureUrl: String?,
    val jumpUrl: String?,
    val jumpName: String?,
    val displayContent: String?,
    val content: String?,
    val busCode: String?,
    val busName: String?
) : Parcelable {

    /**
     * Reads the seven strings in the same order writeToParcel writes them; changing one order
     * without the other shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pictureUrl)
        parcel.writeString(jumpUrl)
        parcel.writeString(jumpName)
        parcel.writeString(displayContent)
        parcel.writeString(content)
        parcel.writeString(busCode)
        parcel.writeString(busName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field by name to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CodeData> {
        override fun createFromParcel(parcel: Parcel): CodeData {
            return CodeData(parcel)
        }

        override fun newArray(size: Int): Array<CodeData?> {
            return arrayOfNulls(size)
        }
    }
}
