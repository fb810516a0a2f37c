/*
 * Holds one shop record as an immutable data class, so equals, hashCode, copy and destructuring
 * all come from its eleven constructor properties.
 */
package com.dratalio.zsyte.xxx.data.response

/**
 * Every property is non-null and has no default, so each of the eleven values must be supplied
 * when an instance is built.
 */
data class ShopInfoEntity( val avatar: String,
                      val certified: Int,
                      val distance: Double,
                      val shop_address_m: String,
                      val shop_address_n: String,
                      val shop_mobile_m: String,
                      val shop_mobile_n: String,
                      val user_id: String,
                      val shop_id: String,
                      val username: String ,
                      val collect: Int)
