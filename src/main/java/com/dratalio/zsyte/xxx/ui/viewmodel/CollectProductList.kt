/*
 * Loads one page of collected products near lon/lat through requestData into
 * collectProductListData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

fun TestViewModel.getCollectProductList(lon: String, lat: String, page: Int) {
    requestData {
        // Uses postValue, unlike the sibling loaders' direct value assignment.
        collectProductListData.postValue(CommonRepository.getCollectProductList(lon,lat,page).await())
    }
}
