/*
 * Carries one store record as an immutable data class built from nine read-only properties.
 */
package com.dratalio.zsyte.xxx.data.response

/**
 * Unlike ShopInfoEntity, this one has an Int id and a count in num, with no distance.
 */
data class StoreInfoEntity(val avatar: String,
                      val certified: Int,
                      val id: Int,
                      val shop_address_m: String,
                      val shop_address_n: String,
                      val shop_mobile_m: String,
                      val shop_mobile_n: String,
                      val username: String ,
                      val num :Int)
