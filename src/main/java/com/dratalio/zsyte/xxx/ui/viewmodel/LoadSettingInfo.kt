package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadSettingInfo(
    model: TestViewModel
) {
    val data = model.seetingInfoData
    val info = CommonRepository.getSettingInfo()
    // An exception from await skips this write and keeps the previous setting info.
    data.value = info.await()
}
