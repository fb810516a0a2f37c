/*
 * Suspends until the repository's user info arrives, then stores it in infoData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadUserInfoData(
    model: TestViewModel
) {
    model.infoData.value = CommonRepository.getUserInfoData().await()
}
