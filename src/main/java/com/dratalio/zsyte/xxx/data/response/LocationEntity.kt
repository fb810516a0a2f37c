/*
 * Holds one location result as plain values: coordinates, address parts, point of interest, motion
 * readings and an error code with message. Latitude and longitude are kept as strings, while
 * accuracy, altitude, bearing and speed are whole numbers.
 */
package com.dratalio.zsyte.xxx.data.response

data class LocationEntity (
    val accuracy: Int,
    val adcode: String,
    val address: String,
    val altitude: Int,
    val aoiname: String,
    val bearing: Int,
    val city: String,
    val citycode: String,
    val country: String,
    val desc: String,
    val district: String,
    val errorCode: Int,
    val errorInfo: String,
    val floor: String,
    val isOffset: String,
    val lat: String,
    val locationDetail: String,
    val locationType: Int,
    val lon: String,
    val number: String,
    val poiid: String,
    val poiname: String,
    val provider: String,
    val province: String,
    val road: String,
    val speed: Int,
    val street: String,
    val time: String,
)
