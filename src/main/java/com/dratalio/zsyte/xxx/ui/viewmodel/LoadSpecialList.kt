/*
 * Suspends for one page of the special list, with nullable location, filter, order, search and
 * address arguments, and stores it in specialData.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import com.dratalio.zsyte.xxx.data.repository.CommonRepository

suspend fun loadSpecialList(
        model: TestViewModel, type: Int, page: Int,
        lon: String?, lat: String?, material_id: String?, color_id: String?, price_id: String?,
        order: String?, search_name: String?, address_id: String?
) {
    // Arguments pass to getSpecialList unchanged and in the order received.
    model.specialData.value = CommonRepository.getSpecialList(
            type, page, lon, lat, material_id, color_id, price_id, order, search_name, address_id
    ).await()
}
