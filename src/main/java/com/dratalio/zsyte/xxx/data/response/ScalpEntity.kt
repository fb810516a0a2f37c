/*
 * Groups five lists of ItemScalp entries and flattens them into a Parcel as count-prefixed runs.
 * Each list goes out as its size, followed by every item's own writeToParcel output.
 * createFromParcel reads the lists back in the same order: address, color, material, price, unit.
 */
package com.dratalio.zsyte.xxx.data.response

import android.os.Parcel
import android.os.Parcelable

//产品的头皮码
data class ScalpEntity(
    val address:MutableList<ItemScalp>,
    val color:MutableList<ItemScalp>,
    val material:MutableList<ItemScalp>,
    val price:MutableList<ItemScalp>,
    val unit:MutableList<ItemScalp>
):Parcelable{

    /**
     * For example, if address holds 2 items and the other lists are empty, the parcel gets int 2,
     * the two items, then four 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(address.size)
        address.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(color.size)
        color.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(material.size)
        material.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(price.size)
        price.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(unit.size)
        unit.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No class name is stored per item, so ItemScalp's reader must consume exactly what its writer
     * produced. A count of 0 yields an empty list.
     */
    companion object CREATOR : Parcelable.Creator<ScalpEntity> {
        override fun createFromParcel(parcel: Parcel): ScalpEntity {
            val address=ArrayList<ItemScalp>()
            val addressSize=parcel.readInt()
            for (i in 0 until addressSize){
                address.add(ItemScalp.CREATOR.createFromParcel(parcel))
            }
            val color=ArrayList<ItemScalp>()
            val colorSize=parcel.readInt()
            for (i in 0 until colorSize){
                color.add(ItemScalp.CREATOR.createFromParcel(parcel))
            }
            val material=ArrayList<ItemScalp>()
            val materialSize=parcel.readInt()
            for (i in 0 until materialSize){
                material.add(ItemScalp.CREATOR.createFromParcel(parcel))
            }
            val price=ArrayList<ItemScalp>()
            val priceSize=parcel.readInt()
            for (i in 0 until priceSize){
                price.add(ItemScalp.CREATOR.createFromParcel(parcel))
            }
            val unit=ArrayList<ItemScalp>()
            val unitSize=parcel.readInt()
            for (i in 0 until unitSize){
                unit.add(ItemScalp.CREATOR.createFromParcel(parcel))
            }

            // The decoded lists are fresh ArrayLists, so they satisfy the MutableList parameters
            // and callers can modify them.
            return ScalpEntity(address, color, material, price, unit)
        }

        override fun newArray(size: Int): Array<ScalpEntity?> {
            return arrayOfNulls(size)
        }
    }
}
