/*
 * Awaits uncollecting the listed goods through the repository and stores the result in
 * unCollectProductData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun TestViewModel.doUnCollectProduct(goodsIds: List<String>) {
    unCollectProductData.value = CommonRepository.doUnCollectProduct(goodsIds).await()
}
