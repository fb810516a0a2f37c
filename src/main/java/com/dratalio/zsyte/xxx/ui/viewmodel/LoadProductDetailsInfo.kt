/*
 * Suspends until the repository returns product details for goodId, which may be null, and stores
 * them in productDetailsData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadProductDetailsInfo(
    model: TestViewModel,
    goodId: String?) {
    model.productDetailsData.value = CommonRepository.getProductDetailsInfo(goodId).await()
}
