/*
 * A plain holder for four string settings, with no parceling or logic.
 */
package com.dratalio.zsyte.xxx.data.response

data class SettingEntity(
    val mobile: String,
    val privacy_policy: String,
    val service_agreement: String,
    val start_up: String
)
