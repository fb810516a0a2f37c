package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadUserInfoData(
    model: TestViewModel
) {
    val data = model.infoData
    val specialList = CommonRepository.getUserInfoData()
    // If await throws, infoData keeps its previous value.
    data.value = specialList.await()
}
