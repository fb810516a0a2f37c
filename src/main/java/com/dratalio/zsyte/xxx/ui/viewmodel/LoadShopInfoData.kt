package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadShopInfoData(
    model: TestViewModel, lon: String, lat: String, shopId: String
) {
    val data = model.shopInfoData
    // lon and lat are both Strings, so swapping them still compiles. Keep this order.
    val specialList = CommonRepository.getShopInfoData(lon, lat, shopId)
    data.value = specialList.await()
}
