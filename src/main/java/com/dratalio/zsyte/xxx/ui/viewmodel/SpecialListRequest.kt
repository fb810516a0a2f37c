/*
 * Wraps a special-list request as a function over HttpRequestDsl, so calling it sets the DSL's
 * request body to loadSpecialList with the captured arguments and sets its loading options.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import me.hgj.mvvmhelper.ext.HttpRequestDsl

class SpecialListRequest(
        private val isLoading: Boolean,
        private val model: TestViewModel,
        private val type: Int, private val page: Int,
        private val lon: String?, private val lat: String?, private val material_id: String?, private val color_id: String?, private val price_id: String?,
        private val order: String?, private val search_name: String?, private val address_id: String?
) : (HttpRequestDsl) -> Unit {

    override fun invoke(rxHttpRequest: HttpRequestDsl) {
        // The lambda is only assigned here, so invoke does not itself call loadSpecialList.
        rxHttpRequest.onRequest = {
            loadSpecialList(
                    model,type, page, lon, lat, material_id, color_id, price_id,
                    order, search_name, address_id
            )
        }
        // isLoading true sets loadingType to 1 and false sets it to 0.
        rxHttpRequest.loadingType = if (isLoading) 1 else 0
        rxHttpRequest.loadingMessage = "加载数据中....."
    }

}
