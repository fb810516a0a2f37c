/*
 * Builds the app's signed-in backend requests for goods listings, store pages, favourites, the
 * user's own listings, settings, store profile edits and a business SMS. Each method reads the
 * token from localUserInfo() at call time, adds it to one RxHttp POST (form or JSON body,
 * depending on the endpoint) and returns an Await. That Await is parsed by ResponseParser, which
 * is given the full generic Java type of the payload. The object keeps no state of its own, so
 * methods can be called in any order. The paged lists always ask for 20 items per page.
 */
package com.dratalio.zsyte.xxx.data.repository

import android.util.Log

import com.dratalio.zsyte.xxx.app.api.ResponseParser
import com.dratalio.zsyte.xxx.app.util.localUserInfo
import com.dratalio.zsyte.xxx.data.response.CommonEntityItem
import com.dratalio.zsyte.xxx.data.response.GoodsDetailsEntity
import com.dratalio.zsyte.xxx.data.response.ProductDetailsEntity
import com.dratalio.zsyte.xxx.data.response.ScalpEntity
import com.dratalio.zsyte.xxx.data.response.SettingEntity
import com.dratalio.zsyte.xxx.data.response.ShopInfoEntity
import com.dratalio.zsyte.xxx.data.response.StoreInfoEntity

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in is there because typeOf<T>().javaType is an experimental stdlib API. It yields a
 * reflect Type that keeps generic arguments, so MutableList<CommonEntityItem> reaches the parser
 * with its element type intact.
 */
@OptIn(ExperimentalStdlibApi::class)
object CommonRepository {
    /**
     * Sends only the token, as a form body, and expects a single ScalpEntity back.
     */
    fun getScalpList(): Await<ScalpEntity> {
        return RxHttp.postForm("/api/type/list")
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<ScalpEntity>(typeOf<ScalpEntity>().javaType))
    }

    /**
     * The page size is fixed at 20, so page counts the caller passes are in units of 20 items.
     * Longitude goes under the key "long", not "lon".
     */
    fun getSpecialList(
        type: Int, page: Int,
        lon: String?,
        lat: String?,
        material_id: String?,
        color_id: String?,
        price_id: String?,
        order: String? = "4",
        search_name: String?,
        address_id: String?
    ): Await<MutableList<CommonEntityItem>> {
        // order falls back to "4" here as well as in the default, so an explicit null or "" also
        // becomes "4". A caller passing order = "2" sends "2"; passing "" sends "4".
        return RxHttp.postJson("/api/goods/list")
            .add("token", localUserInfo()?.token)
            .add("page", page)
            .add("page_size", 20)
            .add("type", type)
            .add("long", lon)
            .add("lat", lat)
            .add("material_id", material_id)
            .add("color_id", color_id)
            .add("price_id", price_id)
            .add("order", if (order.isNullOrEmpty()) "4" else order)
            .add("search_name", search_name)
            .add("address_id", address_id)
            .toParser(ResponseParser<MutableList<CommonEntityItem>>(typeOf<MutableList<CommonEntityItem>>().javaType))
    }

    /**
     * Coordinates go with the lookup under the keys "long" and "lat", next to goods_id, in a form
     * body.
     */
    fun goodsDetails(goods_id: String?, lon: String, lat: String): Await<GoodsDetailsEntity> {
        return RxHttp.postForm("/api/goods/info")
            .add("token", localUserInfo()?.token)
            .add("goods_id", goods_id)
            .add("long", lon)
            .add("lat", lat)
            .toParser(ResponseParser<GoodsDetailsEntity>(typeOf<GoodsDetailsEntity>().javaType))
    }

    /**
     * shopId is sent under the key "user_id", so a store is addressed by its owner's user id on
     * this endpoint.
     */
    fun getShopInfoData(lon: String, lat: String, shopId: String): Await<ShopInfoEntity> {
        return RxHttp.postForm("/api/store/info")
            .add("token", localUserInfo()?.token)
            .add("user_id", shopId)
            .add("long", lon)
            .add("lat", lat)
            .toParser(ResponseParser<ShopInfoEntity>(typeOf<ShopInfoEntity>().javaType))
    }

    /**
     * goods_id goes in the URL query string, while the token goes in the form body.
     */
    fun doCollectProduct(goods_id: String?): Await<Any> {
        return RxHttp.postForm("/api/goods/collect/add")
            .addQuery("goods_id", goods_id)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Takes a list of ids, so one call can remove several favourites. The list is sent as a JSON
     * array under "goods_ids".
     */
    fun doUnCollectProduct(goodsIds: List<String?>): Await<Any> {
        return RxHttp.postJson("/api/goods/collect/delete")
            .add("goods_ids", goodsIds)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Same split as doCollectProduct: shop_id in the query string, token in the form body.
     */
    fun doCollectShop(shop_id: String?): Await<Any> {
        return RxHttp.postForm("/api/store/collect/add")
            .addQuery("shop_id", shop_id)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Removes several favourite stores in one call. The list is sent under "shop_ids".
     */
    fun doUnCollectShop(shopIds: List<String?>): Await<Any> {
        return RxHttp.postJson("/api/store/collect/delete")
            .add("shop_ids", shopIds)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Paged list of favourited goods, with the caller's coordinates sent alongside.
     */
    fun getCollectProductList(
        lon: String,
        lat: String,
        page: Int
    ): Await<MutableList<CommonEntityItem>> {
        return RxHttp.postJson("/api/goods/collect/list")
            .add("long", lon)
            .add("lat", lat)
            .add("page", page)
            .add("page_size", 20)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<MutableList<CommonEntityItem>>(typeOf<MutableList<CommonEntityItem>>().javaType))
    }

    /**
     * Favourite stores come back as ShopInfoEntity items, the same type getShopInfoData returns
     * for a single store.
     */
    fun getCollectShopList(
        lon: String,
        lat: String,
        page: Int
    ): Await<MutableList<ShopInfoEntity>> {
        return RxHttp.postJson("/api/store/collect/list")
            .add("long", lon)
            .add("lat", lat)
            .add("page", page)
            .add("page_size", 20)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<MutableList<ShopInfoEntity>>(typeOf<MutableList<ShopInfoEntity>>().javaType))
    }

    /**
     * Lists the signed-in user's own goods. That user is identified only by the token.
     */
    fun getMineProductList(page: Int): Await<MutableList<CommonEntityItem>> {
        return RxHttp.postJson("/api/my/goods/list")
            .add("page", page)
            .add("page_size", 20)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<MutableList<CommonEntityItem>>(typeOf<MutableList<CommonEntityItem>>().javaType))
    }


    /**
     * type and user_id select which store's goods to list and which kind.
     */
    fun getShopProductList(
        user_id: String?,
        type: Int,
        page: Int
    ): Await<MutableList<CommonEntityItem>> {
        // The string concatenation turns a null user_id into the text "null" in the log line
        // instead of throwing.
        Log.e("getShopProductList", "" + user_id)
        return RxHttp.postJson("/api/store/goods/list")
            .add("user_id", user_id)
            .add("type", type)
            .add("page", page)
            .add("page_size", 20)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<MutableList<CommonEntityItem>>(typeOf<MutableList<CommonEntityItem>>().javaType))
    }

    /**
     * Creates a listing from the user's input. The image list is sent as a JSON array under
     * "images", and the response is parsed as a list of CommonEntityItem.
     */
    fun pushGoodsInfo(
        name: String?,
        type: Int,
        goods_material_id: String?,
        goods_color_id: String?,
        goods_price_id: String?,
        goods_address_id: String?,
        number: String?,
        goods_unit_id: String?,
        price_type: String?,
        price: String?,
        intro: String?,
        imageList: List<String?>
    ): Await<MutableList<CommonEntityItem>> {
        return RxHttp.postJson("/api/my/goods/add")
            .add("name", name)
            .add("type", type)
            .add("goods_material_id", goods_material_id)
            .add("goods_color_id", goods_color_id)
            .add("goods_price_id", goods_price_id)
            .add("goods_address_id", goods_address_id)
            .add("number", number)
            .add("goods_unit_id", goods_unit_id)
            .add("price_type", price_type)
            .add("price", price)
            .add("intro", intro)
            .add("images", imageList)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<MutableList<CommonEntityItem>>(typeOf<MutableList<CommonEntityItem>>().javaType))
    }

    /**
     * Takes the same fields as pushGoodsInfo plus goods_id, which picks the listing to overwrite.
     * Field keys match so the two forms can share input code.
     */
    fun pushUpdateGoodsInfo(
        goods_id: String?,
        name: String?,
        type: Int,
        goods_material_id: String?,
        goods_color_id: String?,
        goods_price_id: String?,
        goods_address_id: String?,
        number: String?,
        goods_unit_id: String?,
        price_type: String?,
        price: String?,
        intro: String?,
        imageList: List<String?>
    ): Await<MutableList<CommonEntityItem>> {
        return RxHttp.postJson("/api/my/goods/update")
            .add("goods_id", goods_id)
            .add("name", name)
            .add("type", type)
            .add("goods_material_id", goods_material_id)
            .add("goods_color_id", goods_color_id)
            .add("goods_price_id", goods_price_id)
            .add("goods_address_id", goods_address_id)
            .add("number", number)
            .add("goods_unit_id", goods_unit_id)
            .add("price_type", price_type)
            .add("price", price)
            .add("intro", intro)
            .add("images", imageList)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<MutableList<CommonEntityItem>>(typeOf<MutableList<CommonEntityItem>>().javaType))
    }

    /**
     * Deletes several of the user's own listings in one request.
     */
    fun deleteMineProduct(goodsIds: List<String?>): Await<Any> {
        return RxHttp.postJson("/api/my/goods/delete")
            .add("goods_ids", goodsIds)
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Fetches system settings as a SettingEntity. The token is still attached.
     */
    fun getSettingInfo(): Await<SettingEntity> {
        return RxHttp.postJson("/api/system/info")
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<SettingEntity>(typeOf<SettingEntity>().javaType))
    }

    /**
     * Returns the signed-in user's store profile, found by token alone.
     */
    fun getUserInfoData(): Await<StoreInfoEntity> {
        return RxHttp.postForm("/api/store/user/info")
            .add("token", localUserInfo()?.token)
            .toParser(ResponseParser<StoreInfoEntity>(typeOf<StoreInfoEntity>().javaType))
    }

    /**
     * mode picks which single profile field the server updates; only that key and its new value
     * are sent. For example, mode 2 sends key "shop_mobile_m", and mode 5 sends "shop_address_n".
     * Any mode outside 0 to 5 leaves key as an empty string.
     */
    fun editorStoreInfo(value: String?, mode: Int): Await<Any> {
        val key = when (mode) {
            0 -> "avatar"
            1 -> "username"
            2 -> "shop_mobile_m"
            3 -> "shop_mobile_n"
            4 -> "shop_address_m"
            5 -> "shop_address_n"
            else -> ""
        }
        return RxHttp.postJson("/api/store/user/info/update")
            .add("token", localUserInfo()?.token)
            .add("key", key)
            .add("value", value)
            .toParser(ResponseParser<Any>(typeOf<Any>().javaType))
    }

    /**
     * Unlike goodsDetails, this reads the user's own listing through the /my/ path and sends no
     * coordinates.
     */
    fun getProductDetailsInfo(goodId: String?): Await<ProductDetailsEntity> {
        return RxHttp.postJson("/api/my/goods/info")
            .add("token", localUserInfo()?.token)
            .add("goods_id", goodId)
            .toParser(ResponseParser<ProductDetailsEntity>(typeOf<ProductDetailsEntity>().javaType))
    }

    // user_mobile is always taken from the locally stored user, not from the argument
    fun doSendSms(business_mobile: String?, user_mobile: String?): Await<Any> {
        return RxHttp.postJson("/api/send/business/msg")
            .add("token", localUserInfo()?.token)
            .add("business_mobile", business_mobile)
            .add("user_mobile", localUserInfo()?.mobile)
            .toParser(ResponseParser<Any>(typeOf<Any>().javaType))
    }

}
