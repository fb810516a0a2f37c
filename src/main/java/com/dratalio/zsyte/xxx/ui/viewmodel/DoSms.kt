/*
 * Awaits the repository's SMS send for both mobile numbers and stores the result in doSms.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun TestViewModel.doSms(businessMobile: String?, userMobile: String?) {

    doSms.value = CommonRepository.doSendSms(businessMobile, userMobile).await()
}
