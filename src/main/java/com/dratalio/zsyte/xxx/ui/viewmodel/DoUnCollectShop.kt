/*
 * Awaits uncollecting the listed shops through the repository and stores the result in
 * unCollectShoptData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun TestViewModel.doUnCollectShop(shopIds: List<String>) {
    unCollectShoptData.value = CommonRepository.doUnCollectShop(shopIds).await()
}
