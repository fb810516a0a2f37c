/*
 * Carries one listing entry whose fields are all nullable strings, and implements Parcelable by
 * hand. writeToParcel writes the eleven fields in constructor order, and Creator reads them back
 * in that same order, so both lists must change together.
 */
package com.dratalio.zsyte.xxx.data.response

import android.os.Parcel
import android.os.Parcelable

data class CommonEntityItem(
    val address_name: String?,
    val distance: String? = "0",
    val id: String?,
    val goods_id: String?,
    val image: String?,
    val material_name: String?,
    val name: String?,
    val number: String?,
    val price: String?,
    val price_type: String?,
    val unit_name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address_name)
        parcel.writeString(distance)
        parcel.writeString(id)
        parcel.writeString(goods_id)
        parcel.writeString(image)
        parcel.writeString(material_name)
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(price)
        parcel.writeString(price_type)
        parcel.writeString(unit_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CommonEntityItem> {
        override fun createFromParcel(parcel: Parcel): CommonEntityItem {
            // The arguments are positional, so each readString fills the parameter at the same
            // position as its write. The distance default of "0" is not applied here, so a null
            // that was written is read back as null.
            return CommonEntityItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonEntityItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is the name Android looks up
         * when it rebuilds a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CommonEntityItem> = Creator()
    }

}
