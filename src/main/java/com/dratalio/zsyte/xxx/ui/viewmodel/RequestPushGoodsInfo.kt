/*
 * Publishes a new goods listing: every field and the image list go unchanged to the repository,
 * the call suspends until the result arrives, and that result is stored in the view model's
 * pushGoodsInfotData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

//发布产品
suspend fun requestPushGoodsInfo(model:TestViewModel,name: String?,
                                 type: Int,
                                 goods_material_id: String?,
                                 goods_color_id: String?,
                                 goods_price_id: String?,
                                 goods_address_id: String?,
                                 number: String?,
                                 goods_unit_id: String?,
                                 price_type: String?,
                                 price: String?,
                                 intro: String?,
                                 imageList:List<String>){
    // The value is assigned only after await returns, so if await throws, nothing is written and
    // observers keep the earlier value.
    model.pushGoodsInfotData.value = CommonRepository.pushGoodsInfo(name, type, goods_material_id, goods_color_id, goods_price_id, goods_address_id, number, goods_unit_id, price_type, price, intro, imageList).await()

}
