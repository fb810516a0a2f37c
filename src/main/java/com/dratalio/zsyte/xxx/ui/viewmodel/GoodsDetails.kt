/*
 * Requests details for goodId at the given coordinates through requestData and assigns the awaited
 * result to goodsData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

fun TestViewModel.getGoodsDetails(goodId: String?, lon: String, lat: String) {
    requestData {
        goodsData.value= CommonRepository.goodsDetails(goodId,lon,lat).await()
    }
}
