/*
 * Awaits collecting one shop through the repository and stores the result in collectShoptData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun TestViewModel.doCollectShop(shopId: String?) {
    collectShoptData.value = CommonRepository.doCollectShop(shopId).await()
}
