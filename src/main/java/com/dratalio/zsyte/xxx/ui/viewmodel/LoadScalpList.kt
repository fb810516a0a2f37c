/*
 * Suspends until the repository's scalp list arrives, then stores it in scalpData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadScalpList(
        model: TestViewModel
) {
    model.scalpData.value = CommonRepository.getScalpList().await()
}
