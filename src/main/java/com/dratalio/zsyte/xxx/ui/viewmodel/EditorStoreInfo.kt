/*
 * Sends value and mode to editorStoreInfo through requestData and assigns the awaited reply to
 * editorData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

fun TestViewModel.editorStoreInfo(
    value: String?,
    mode: Int
) {
    requestData {
        editorData.value = CommonRepository.editorStoreInfo(value, mode).await()
    }
}
