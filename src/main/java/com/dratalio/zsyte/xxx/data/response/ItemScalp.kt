/*
 * Carries an item's id, name and price as strings and flattens them into a Parcel so Android can
 * pass the item between components.
 */
package com.dratalio.zsyte.xxx.data.response

import android.os.Parcel
import android.os.Parcelable

data class ItemScalp(
    val id:String,
    val name:String,
    val price:String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(price)
    }

    class Creator : Parcelable.Creator<ItemScalp> {
        override fun createFromParcel(parcel: Parcel): ItemScalp {
            // Reads in the same order writeToParcel wrote, id then name then price; a null string
            // throws at the !! check.
            return ItemScalp(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemScalp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemScalp> = Creator()
    }
}
