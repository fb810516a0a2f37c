/*
 * Suspends until the repository's setting info arrives, then stores it in seetingInfoData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadSettingInfo(
    model: TestViewModel
) {
    model.seetingInfoData.value = CommonRepository.getSettingInfo().await()
}
