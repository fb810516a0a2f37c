/*
 * Serves as the UI's single entry point for remote work: each public method starts one request or
 * transfer and returns at once without a result. Network methods hand a request built by an
 * external helper, given this view model, to rxHttpRequest, while downLoad and upload launch
 * suspend blocks in viewModelScope. Results come back either through the callbacks passed to
 * downLoad and upload or through the public LiveData fields, which this class declares but never
 * assigns itself. No method requires another to have run first.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dratalio.zsyte.xxx.data.response.CommonEntityItem
import com.dratalio.zsyte.xxx.data.response.GoodsDetailsEntity
import com.dratalio.zsyte.xxx.data.response.ProductDetailsEntity
import com.dratalio.zsyte.xxx.data.response.SettingEntity
import com.dratalio.zsyte.xxx.data.response.ShopInfoEntity
import com.dratalio.zsyte.xxx.data.response.StoreInfoEntity
import com.dratalio.zsyte.xxx.data.response.UploadImageEntity
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.wrapper.entity.Progress

/**
 * Has no constructor arguments, so it can be created by the default ViewModel factory.
 */
class TestViewModel : BaseViewModel() {


    /**
     * Fields typed Any carry no payload the UI can rely on. Observers can only treat an emission
     * as a signal that something changed.
     */
    val scalpData = MutableLiveData<Any>()
    val specialData = MutableLiveData<MutableList<CommonEntityItem>>()
    val goodsData = MutableLiveData<GoodsDetailsEntity>()
    val productDetailsData = MutableLiveData<ProductDetailsEntity>()
    val shopInfoData = MutableLiveData<ShopInfoEntity>()
    val collectProductData = MutableLiveData<Any>()
    val unCollectProductData = MutableLiveData<Any>()
    val collectShoptData = MutableLiveData<Any>()
    val unCollectShoptData = MutableLiveData<Any>()
    /**
     * The property doSms and the function doSms below share a name. Kotlin resolves the bare name
     * to the property and a call with arguments to the function.
     */
    val doSms = MutableLiveData<Any>()
    val collectProductListData = MutableLiveData<MutableList<CommonEntityItem>>()
    val collectShopListData = MutableLiveData<MutableList<ShopInfoEntity>>()
    val mineProductListData = MutableLiveData<MutableList<CommonEntityItem>>()
    val pushGoodsInfotData = MutableLiveData<List<CommonEntityItem>>()
    val pushUpdateGoodsInfotData = MutableLiveData<List<CommonEntityItem>>()
    val deleteData = MutableLiveData<Any>()
    val seetingInfoData = MutableLiveData<SettingEntity>()
    val infoData = MutableLiveData<StoreInfoEntity>()
    val editorData = MutableLiveData<Any>()

    /**
     * 下载文件
     * @param downLoadSuccess 下载成功
     * @param downLoadError 下载失败
     */
    fun downLoad(
        downLoadData: (Progress) -> Unit = {},
        downLoadSuccess: (String) -> Unit,
        downLoadError: (Throwable) -> Unit = {}
    ) {
        // A coroutine in viewModelScope is cancelled when the ViewModel is cleared, so a download
        // still running then stops without calling either callback again.
        viewModelScope.launch {
            // The callbacks are passed in a different order from this method's own parameters:
            // progress, then error, then success. Keep this order if either signature changes.
            downLoadBlock(downLoadData, downLoadError, downLoadSuccess)
        }
    }


    /**
     * 上传图片
     * @param filePath 上传文件路径
     * @param uploadSuccess 上传成功
     * @param uploadError 上传失败
     */
    fun upload(
        filePath: String,
        uploadData: (Progress) -> Unit = {},
        uploadSuccess: (UploadImageEntity) -> Unit,
        uploadError: (Throwable) -> Unit = {}
    ) {
        // Like downLoad, this is tied to the ViewModel's lifetime and is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // The argument order here is file path, error, progress, then success. This differs
            // from both this method's parameters and downLoadBlock's order, so check each position
            // when editing.
            uploadBlock(filePath,uploadError,uploadData,uploadSuccess)
        }
    }

    fun getScalpList() {
        // The builder lambda has a receiver, which is why onRequest can be assigned unqualified.
        // Inside it, this refers to that receiver, so the view model must be passed as
        // this@TestViewModel.
        rxHttpRequest {
            onRequest = scalpListOnRequest(this@TestViewModel)
        }
    }

    fun getSpecialList(
        isLoading: Boolean,
        type: Int,
        page: Int,
        lon: String?,
        lat: String?,
        material_id: String?,
        color_id: String?,
        price_id: String?,
        order: String?,
        search_name: String?,
        address_id: String?
    ) {
        // Unlike the other requests, this uses rxHttpRequest's direct-argument form instead of the
        // builder lambda. Plain this already refers to the view model here.
        rxHttpRequest(
            specialListRequest(
                isLoading,
                this,
                type,
                page,
                lon,
                lat,
                material_id,
                color_id,
                price_id,
                order,
                search_name,
                address_id
            )
        )
    }

    /**
     * user_id may be null. Every value is passed on unchanged, and nothing here checks page or
     * type for range.
     */
    fun getShopProductList(user_id: String?, type: Int, page: Int) {
        rxHttpRequest {
            onRequest = shopProductListOnRequest(this@TestViewModel, user_id, type, page)
        }
    }

    /**
     * lon and lat are non-null Strings here, while getSpecialList accepts them as nullable.
     */
    fun getGoodsDetails(goodId: String?, lon: String, lat: String) {
        rxHttpRequest {
            onRequest = goodsDetailsOnRequest(this@TestViewModel, goodId, lon, lat)
        }
    }

    fun getProductDetailsInfo(goodId: String?) {
        rxHttpRequest {
            onRequest = productDetailsInfoOnRequest(this@TestViewModel, goodId)
        }
    }

    fun getShopInfoData(lon: String, lat: String, shopId: String) {
        rxHttpRequest {
            onRequest = shopInfoDataOnRequest(this@TestViewModel, lon, lat, shopId)
        }
    }

    fun doCollectProduct(goods_id: String?) {
        rxHttpRequest {
            onRequest = collectProductOnRequest(this@TestViewModel, goods_id)
        }
    }

    /**
     * Takes a list so that several items can be removed in one request. An empty list is still
     * forwarded without any check.
     */
    fun doUnCollectProduct(goodsIds: List<String>) {
        rxHttpRequest {
            onRequest = unCollectProductOnRequest(this@TestViewModel, goodsIds)
        }
    }

    fun doCollectShop(shop_id: String?) {
        rxHttpRequest {
            onRequest = collectShopOnRequest(this@TestViewModel, shop_id)
        }
    }

    fun doUnCollectShop(shopIds: List<String>) {
        rxHttpRequest {
            onRequest = unCollectShopOnRequest(this@TestViewModel, shopIds)
        }
    }

    /**
     * Both phone numbers are nullable and are forwarded without validation.
     */
    fun doSms(business_mobile: String?, user_mobile: String?) {
        rxHttpRequest {
            onRequest = smsOnRequest(this@TestViewModel, business_mobile, user_mobile)
        }
    }

    fun getCollectProductList(lon: String, lat: String, page: Int) {
        rxHttpRequest {
            onRequest = collectProductListOnRequest(this@TestViewModel, lon, lat, page)
        }
    }

    fun getCollectShopList(lon: String, lat: String, page: Int) {
        rxHttpRequest {
            onRequest = collectShopListOnRequest(this@TestViewModel, lon, lat, page)
        }
    }

    fun getMineProductList(page: Int) {
        rxHttpRequest {
            onRequest = mineProductListOnRequest(this@TestViewModel, page)
        }
    }

    /**
     * All fields except type and imageList are nullable Strings, and none is checked here.
     * imageList is presumably made of paths or URLs from earlier uploads, though nothing in this
     * method links it to upload.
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
        imageList: List<String>
    ) {
        rxHttpRequest {
            onRequest =
                pushGoodsInfoOnRequest(
                    this@TestViewModel,
                    name,
                    type,
                    goods_material_id,
                    goods_color_id,
                    goods_price_id,
                    goods_address_id,
                    number,
                    goods_unit_id,
                    price_type,
                    price,
                    intro,
                    imageList
                )
        }
    }

    /**
     * The parameters match pushGoodsInfo with a leading goods_id added. Changes to one parameter
     * list usually need the same change in the other.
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
        imageList: List<String>
    ) {
        rxHttpRequest {
            onRequest =
                pushUpdateGoodsInfoOnRequest(
                    this@TestViewModel,
                    goods_id,
                    name,
                    type,
                    goods_material_id,
                    goods_color_id,
                    goods_price_id,
                    goods_address_id,
                    number,
                    goods_unit_id,
                    price_type,
                    price,
                    intro,
                    imageList
                )
        }
    }


    /**
     * Like the uncollect methods, this forwards the whole id list as given.
     */
    fun deleteMineProduct(goodsIds: List<String>) {
        rxHttpRequest {
            onRequest = deleteMineProductOnRequest(this@TestViewModel, goodsIds)
        }
    }

    fun getSettingInfo() {
        rxHttpRequest {
            onRequest = settingInfoOnRequest(this@TestViewModel)
        }
    }

    fun getUserInfoData() {
        rxHttpRequest {
            onRequest = userInfoDataOnRequest(this@TestViewModel)
        }
    }

    /**
     * mode is an Int passed on unchanged. Its meaning is set by editorStoreInfoOnRequest, not by
     * this class.
     */
    fun editorStoreInfo(value: String?, mode: Int) {
        rxHttpRequest {
            onRequest = editorStoreInfoOnRequest(this@TestViewModel, value, mode)
        }
    }

}
