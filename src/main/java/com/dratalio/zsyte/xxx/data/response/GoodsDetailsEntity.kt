/*
 * Holds one goods detail record: user fields, listing text, price, distance, collect value and an
 * image list that stays mutable after construction.
 */
package com.dratalio.zsyte.xxx.data.response

data class GoodsDetailsEntity(
    val avatar: String,
    val certified: Int,
    val created_at: String,
    val distance: Double,
    val id: Int,
    var image: MutableList<String>,
    val intro: String,
    val name: String,
    val number: Int,
    val price: String,
    val price_type: Int,
    val shop_position: String,
    val unit_name: String,
    val user_id: String,
    val username: String,
    val collect: Int
)
