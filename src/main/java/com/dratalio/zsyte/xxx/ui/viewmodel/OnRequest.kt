/*
 * Wraps TestViewModel operations into request blocks whose type is suspend CoroutineScope.() ->
 * Unit. Each factory captures its arguments in a lambda, and the lambda does nothing until it is
 * invoked, for example as the onRequest that requestData hands to rxHttpRequest. Some lambdas call
 * the aliased TestViewModel extensions on model. The others call top-level load or request
 * functions and pass model in explicitly. specialListRequest is the exception: it returns an
 * HttpRequestDsl configuration produced by SpecialListRequest, not a suspend block.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import me.hgj.mvvmhelper.ext.HttpRequestDsl
import me.hgj.mvvmhelper.ext.rxHttpRequest
// TestViewModel members of the same names win over these extensions, so they are reached by alias.
import com.dratalio.zsyte.xxx.ui.viewmodel.deleteMineProduct as deleteMineProductRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.doCollectProduct as doCollectProductRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.doCollectShop as doCollectShopRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.doSms as doSmsRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.doUnCollectProduct as doUnCollectProductRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.doUnCollectShop as doUnCollectShopRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.editorStoreInfo as editorStoreInfoRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.getCollectProductList as collectProductListRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.getCollectShopList as collectShopListRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.getGoodsDetails as goodsDetailsRequest
import com.dratalio.zsyte.xxx.ui.viewmodel.getMineProductList as mineProductListRequest

/**
 * Runs block as a request of this ViewModel (loading and error status through rxHttpRequest).
 */
fun TestViewModel.requestData(block: suspend CoroutineScope.() -> Unit) {
    // Only onRequest is set and no requestCode is given, so failures from these blocks carry no
    // API path, unlike the login requests, which tag theirs.
    rxHttpRequest {
        onRequest = block
    }
}

/**
 * The result fits where rxHttpRequest takes its configuration block, so it can be passed straight
 * in without requestData. The isLoading flag and the nullable filters go through to
 * SpecialListRequest unchanged.
 */
fun specialListRequest(
    isLoading: Boolean, model: TestViewModel, type: Int, page: Int,
    lon: String?, lat: String?, material_id: String?, color_id: String?, price_id: String?,
    order: String?, search_name: String?, address_id: String?
): HttpRequestDsl.() -> Unit = SpecialListRequest(
    isLoading, model, type, page, lon, lat, material_id, color_id, price_id, order, search_name, address_id
)

fun scalpListOnRequest(model: TestViewModel): suspend CoroutineScope.() -> Unit = {
    loadScalpList(model)
}

fun shopProductListOnRequest(model: TestViewModel, user_id: String?, type: Int, page: Int): suspend CoroutineScope.() -> Unit = {
    loadShopProductList(model, user_id, type, page)
}

/**
 * goodId may be null while lon and lat may not; the block forwards all three as given, with no
 * check of its own.
 */
fun goodsDetailsOnRequest(model: TestViewModel, goodId: String?, lon: String, lat: String): suspend CoroutineScope.() -> Unit = {
    model.goodsDetailsRequest(goodId, lon, lat)
}

fun productDetailsInfoOnRequest(model: TestViewModel, goodId: String?): suspend CoroutineScope.() -> Unit = {
    loadProductDetailsInfo(model, goodId)
}

fun shopInfoDataOnRequest(model: TestViewModel, lon: String, lat: String, shopId: String): suspend CoroutineScope.() -> Unit = {
    loadShopInfoData(model, lon, lat, shopId)
}

fun collectProductOnRequest(model: TestViewModel, goods_id: String?): suspend CoroutineScope.() -> Unit = {
    model.doCollectProductRequest(goods_id)
}

/**
 * The list is forwarded as is, so an empty list reaches the request too; nothing here filters it.
 */
fun unCollectProductOnRequest(model: TestViewModel, goodsIds: List<String>): suspend CoroutineScope.() -> Unit = {
    model.doUnCollectProductRequest(goodsIds)
}

fun collectShopOnRequest(model: TestViewModel, shop_id: String?): suspend CoroutineScope.() -> Unit = {
    model.doCollectShopRequest(shop_id)
}

fun unCollectShopOnRequest(model: TestViewModel, shopIds: List<String>): suspend CoroutineScope.() -> Unit = {
    model.doUnCollectShopRequest(shopIds)
}

fun smsOnRequest(model: TestViewModel, business_mobile: String?, user_mobile: String?): suspend CoroutineScope.() -> Unit = {
    model.doSmsRequest(business_mobile, user_mobile)
}

fun collectProductListOnRequest(model: TestViewModel, lon: String, lat: String, page: Int): suspend CoroutineScope.() -> Unit = {
    model.collectProductListRequest(lon, lat, page)
}

fun collectShopListOnRequest(model: TestViewModel, lon: String, lat: String, page: Int): suspend CoroutineScope.() -> Unit = {
    model.collectShopListRequest(lon, lat, page)
}

fun mineProductListOnRequest(model: TestViewModel, page: Int): suspend CoroutineScope.() -> Unit = {
    model.mineProductListRequest(page)
}

/**
 * The thirteen values are forwarded by position in the same order as declared. Several neighbours
 * are String?, so swapping two of them still compiles; a new field has to go into both lists at
 * the same place.
 */
fun pushGoodsInfoOnRequest(
    model: TestViewModel, name: String?, type: Int, goods_material_id: String?, goods_color_id: String?,
    goods_price_id: String?, goods_address_id: String?, number: String?, goods_unit_id: String?,
    price_type: String?, price: String?, intro: String?, imageList: List<String>
): suspend CoroutineScope.() -> Unit = {
    requestPushGoodsInfo(
        model, name, type, goods_material_id, goods_color_id, goods_price_id, goods_address_id,
        number, goods_unit_id, price_type, price, intro, imageList
    )
}

/**
 * This is the push call with goods_id placed right after model; the remaining arguments follow the
 * same positional order as pushGoodsInfoOnRequest.
 */
fun pushUpdateGoodsInfoOnRequest(
    model: TestViewModel, goods_id: String?, name: String?, type: Int, goods_material_id: String?,
    goods_color_id: String?, goods_price_id: String?, goods_address_id: String?, number: String?,
    goods_unit_id: String?, price_type: String?, price: String?, intro: String?, imageList: List<String>
): suspend CoroutineScope.() -> Unit = {
    requestPushUpdateGoodsInfo(
        model, goods_id, name, type, goods_material_id, goods_color_id, goods_price_id, goods_address_id,
        number, goods_unit_id, price_type, price, intro, imageList
    )
}

fun deleteMineProductOnRequest(model: TestViewModel, goodsIds: List<String>): suspend CoroutineScope.() -> Unit = {
    model.deleteMineProductRequest(goodsIds)
}

fun settingInfoOnRequest(model: TestViewModel): suspend CoroutineScope.() -> Unit = {
    loadSettingInfo(model)
}

fun userInfoDataOnRequest(model: TestViewModel): suspend CoroutineScope.() -> Unit = {
    loadUserInfoData(model)
}

fun editorStoreInfoOnRequest(model: TestViewModel, value: String?, mode: Int): suspend CoroutineScope.() -> Unit = {
    model.editorStoreInfoRequest(value, mode)
}
