/*
 * Loads the given page of the mine product list through requestData into mineProductListData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

fun TestViewModel.getMineProductList(page: Int) {
    requestData {
        mineProductListData.value =
            CommonRepository.getMineProductList(page).await()
    }
}
