/*
 * Awaits the repository's deletion of the listed goods and stores the result in deleteData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun TestViewModel.deleteMineProduct(goodsIds: List<String>){
    deleteData.value = CommonRepository.deleteMineProduct(goodsIds).await()

}
