/*
 * Submits edits to an existing goods listing. The goods_id goes first, then the same fields a new
 * listing uses. The awaited result is stored in pushUpdateGoodsInfotData, kept apart from the
 * create result.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

//编辑产品
suspend fun requestPushUpdateGoodsInfo(model: TestViewModel,goods_id: String?,
                                 name: String?,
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
    // Arguments are passed by position and nearly all are nullable strings. Swapping two of them,
    // for example price and price_type, still compiles but sends the wrong data.
    model.pushUpdateGoodsInfotData.value = CommonRepository.pushUpdateGoodsInfo(goods_id,name, type, goods_material_id, goods_color_id, goods_price_id, goods_address_id, number, goods_unit_id, price_type, price, intro, imageList).await()


}
