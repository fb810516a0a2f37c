package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadScalpList(
        model: TestViewModel
) {
    val data = model.scalpData
    val scalpList = CommonRepository.getScalpList()
    // A failed await leaves scalpData unchanged, because the assignment never runs.
    data.value = scalpList.await()
}
