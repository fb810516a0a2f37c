/*
 * Suspends for one page of shop products and writes it to specialData, the same field
 * loadSpecialList fills.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadShopProductList(
    model: TestViewModel, user_id: String?, type: Int, page: Int
) {
    model.specialData.value = CommonRepository.getShopProductList(user_id, type, page).await()
}
