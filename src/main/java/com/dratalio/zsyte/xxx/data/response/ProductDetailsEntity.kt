/*
 * Carries one product's details and lets Android pass them between components inside a Parcel. The
 * secondary constructor reads the fields back in the same order that writeToParcel writes them.
 * CREATOR turns a Parcel into an instance by calling that constructor. Only the five goods_*_id
 * strings may be null. The other strings and the image list are asserted non-null when read.
 */
package com.dratalio.zsyte.xxx.data.response

import android.os.Parcel
import android.os.Parcelable

data class ProductDetailsEntity(
    val created_at: String,
    val deleted_at: String,
    val goods_address_id: String?,
    val goods_color_id: String?,
    val goods_material_id: String?,
    val goods_price_id: String?,
    val goods_unit_id: String?,
    val id: Int,
    val image: List<String>,
    val intro: String,
    val name: String,
    val number: Int,
    val price: String,
    val price_type: Int,
    val type: Int,
    val updated_at: String,
    val user_id: Int
) : Parcelable {
    /**
     * Each read must line up with the matching write in writeToParcel. A null in any non-nullable
     * string or in the image list throws NullPointerException through the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * The sequence here is the wire format. Adding, removing or reordering a field needs the same
     * change in the parcel constructor, or later fields decode into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(created_at)
        parcel.writeString(deleted_at)
        parcel.writeString(goods_address_id)
        parcel.writeString(goods_color_id)
        parcel.writeString(goods_material_id)
        parcel.writeString(goods_price_id)
        parcel.writeString(goods_unit_id)
        parcel.writeInt(id)
        parcel.writeStringList(image)
        parcel.writeString(intro)
        parcel.writeString(name)
        parcel.writeInt(number)
        parcel.writeString(price)
        parcel.writeInt(price_type)
        parcel.writeInt(type)
        parcel.writeString(updated_at)
        parcel.writeInt(user_id)
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsEntity {
            return ProductDetailsEntity(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
