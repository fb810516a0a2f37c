/*
 * Suspends until shop info for the given coordinates and shop id arrives, then stores it in
 * shopInfoData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadShopInfoData(
    model: TestViewModel, lon: String, lat: String, shopId: String
) {
    model.shopInfoData.value = CommonRepository.getShopInfoData(lon, lat, shopId).await()
}
