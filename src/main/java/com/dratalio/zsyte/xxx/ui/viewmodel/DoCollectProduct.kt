/*
 * Awaits collecting one goods id through the repository, passing a null id through unchecked, and
 * stores the result in collectProductData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun TestViewModel.doCollectProduct(goodsId: String?) {
    collectProductData.value = CommonRepository.doCollectProduct(goodsId).await()
}
