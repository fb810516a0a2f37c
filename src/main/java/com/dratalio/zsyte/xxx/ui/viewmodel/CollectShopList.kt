/*
 * Fetches one page of collected shops for lon/lat and assigns the awaited result to
 * collectShopListData through requestData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

fun TestViewModel.getCollectShopList(lon:String,lat:String,page:Int) {
    requestData {
        collectShopListData.value = CommonRepository.getCollectShopList(lon,lat,page).await()
    }
}
