/*
 * Publishes a new product, or edits an existing one when a goods_id extra is passed. initView sets
 * up a three-column picture grid that starts with a single null "add" entry, with new paths
 * inserted ahead of it. The submit button checks the form, uploads every local picture, and then
 * sends either a publish request or an update request. The class, colour, price range, address and
 * unit choices come from JSON cached in MMKV under "scalp_list" and are picked in one shared
 * bottom dialog, which stores the chosen id in a field. initObserver fills the form from the
 * loaded details, turns stored ids back into names through scalpEntity, and closes the screen when
 * either request succeeds.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.app.util.GsonUtil
import com.dratalio.zsyte.xxx.data.response.ScalpEntity
import com.dratalio.zsyte.xxx.databinding.ActivityPushProductBinding
import com.dratalio.zsyte.xxx.ui.adapter.AttributeAdapter
import com.dratalio.zsyte.xxx.ui.adapter.NineImageAdapter
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.base.CommonDialog
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.dp2px
import me.hgj.mvvmhelper.ext.isEmpty
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.textStringTrim

class PushProductActivity : BaseActivity<TestViewModel, ActivityPushProductBinding>(){

    /**
     * The product being edited. When it is null or empty, a new product is published: no details
     * are loaded and submit sends pushGoodsInfo instead of pushUpdateGoodsInfo.
     */
    var goods_id: String? = null

    private lateinit var rvPush: RecyclerView

    var btnDiscuss: RadioButton? =null

    var btnCatalog: RadioButton? =null

    var etProductIntro: AppCompatEditText? =null

    var etInputPrice: AppCompatEditText? =null

    var btnPriceContainer: RadioGroup? = null

    /**
     * 1 when btnSpecial is checked and 2 otherwise. It is set on submit and also from the loaded
     * details.
     */
    var type = 0

    /**
     * Assigned in onStart. Any read before that throws UninitializedPropertyAccessException, and
     * the details observer reads it.
     */
    lateinit var scalpEntity: ScalpEntity

    /**
     * Built on first use and then reused for all five attribute modes of showScalpDialog.
     */
    var scalpDialog: CommonDialog? = null

    var rvAttribute: RecyclerView? = null

    var mAdapter: AttributeAdapter? = null

    /**
     * The chosen attribute ids. Each stays empty until it is picked in the dialog or copied from
     * the loaded details, and all are sent unchanged with the request.
     */
    var goods_material_id: String? = ""

    var goods_color_id: String? =  ""

    var goods_price_id: String? =  ""

    var goods_address_id: String? =  ""

    var number: String? = ""

    var goods_unit_id: String? =  ""

    /**
     * "1" when btnDiscuss is checked and "2" otherwise. Only "2" makes submit require a price and
     * check it against the range.
     */
    var price_type: String? =  ""

    /**
     * Read from the input only when btnCatalog is checked. Otherwise it keeps 0 or the loaded
     * value and is still sent as a string.
     */
    var price = 0f

    var intro: String? = ""

    /**
     * The list given to nineAdapter through setNewInstance. Inserts here appear in the grid after
     * a notify, because the adapter keeps this list as its data.
     */
    var images = arrayListOf<String?>()

    /**
     * Server paths returned by uploads while publishing a new product. Publishing waits until this
     * count matches the pictures in the grid.
     */
    var selectImages = mutableListOf<String>()

    /**
     * On submit this points at the adapter's data. That list includes the null add entry, which is
     * why the counts are compared with size - 1.
     */
    var pushImages: List<String?> = arrayListOf()

    /**
     * Stored pictures of the edited product that are still in the grid, plus the paths of pictures
     * uploaded during this submit.
     */
    var currentImages: MutableList<String> = mutableListOf()

    private var currentPushStockNum: Int = 0;

    /**
     * Created on first access and used as the grid adapter from initView onward.
     */
    private val nineAdapter by lazy { NineImageAdapter() }

    override fun onStart() {
        super.onStart()
        // The cached attribute lists are parsed on every start; the details observer reads
        // scalpEntity to turn the stored ids back into names, so it must be set before that data
        // arrives, which a recreated screen (its ViewModel kept) delivers as it starts.
        val scalpList = mmkv.getString("scalp_list", "")
        scalpEntity = GsonUtil.fromJson(scalpList, ScalpEntity::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        btnDiscuss = findViewById(R.id.btnDiscuss)

        btnCatalog =  findViewById(R.id.btnCatalog)

        etProductIntro = findViewById(R.id.etProductIntro)

        etInputPrice = findViewById(R.id.etInputPrice)

        btnPriceContainer = findViewById(R.id.btnPriceContainer)

        ImmersionBar.with(this).apply {
            titleBar(mBind.customToolbar)
            init()
        }
        mBind.customToolbar.setCenterTitle("发布产品")
        goods_id = intent.getStringExtra("goods_id")
        rvPush = findViewById(R.id.rvPush)
        // The picture grid shows three cells per row.
        rvPush.layoutManager = GridLayoutManager(this, 3)
        //添加分割间距
        rvPush.addItemDecoration(
            RecyclerViewGridItemDecoration.Builder(rvPush.context)
                .color(ContextCompat.getColor(rvPush.context, R.color.transparent))
                .horizontalSpacing(dp2px(8f))
                .verticalSpacing(dp2px(8f))
                .borderVisible(true)
                .create()
        )
        rvPush.adapter = nineAdapter

        //设置初始数据，第一个是一个添加号
        images.add(null)
        // The grid now shows only the add entry until pictures are picked or details arrive.
        nineAdapter.setNewInstance(images)

        if (!goods_id.isNullOrEmpty()) {
            // Only edit mode loads details. The result comes back through productDetailsData in
            // initObserver.
            mViewModel.getProductDetailsInfo(goods_id)
        }

        // Registering ivDelete is what makes the child click listener below fire for it.
        nineAdapter.addChildClickViewIds(R.id.ivDelete)
        //item点击事件
        nineAdapter.setOnItemClickListener { adapter, view, position ->
            //如果当前点击的是加号，打开相册选择器
            if (nineAdapter.data[position] == null) {
                //打开图库选择图片
                PictureSelector.create(this)
                    .openSystemGallery( SelectMimeType.ofImage())
                    .forSystemResult(object : OnResultCallbackListener<LocalMedia?> {
                            // Each picked item is inserted at index 0. Picking A then B gives the
                            // grid B, A, then the existing entries, then the add entry. Its
                            // realPath has no "http", so submit uploads it.
                            override fun onResult(result: java.util.ArrayList<LocalMedia?>?) {
                                result?.also {
                                    //选中后更新数据
                                    it.forEach {
                                        //对部分设备版本width和height为0的问题做兼容处理
                                        if (it?.width == 0 || it?.height == 0) {
                                            // Only images and videos get their size measured here.
                                            // Other types keep the reported zero size.
                                            if (PictureMimeType.isHasImage(it?.mimeType)) {
                                                val imageSize =
                                                    MediaUtils.getImageSize(
                                                        it?.path
                                                    )
                                                it?.width = imageSize.width
                                                it?.height = imageSize.height
                                            } else if (PictureMimeType.isHasVideo(it?.mimeType)) {
                                                val videoSize =
                                                    MediaUtils.getVideoSize(
                                                        PictureAppMaster.getInstance().appContext,
                                                        it?.path
                                                    )
                                                it?.width = videoSize.width
                                                it?.height = videoSize.height
                                            }
                                        }
                                        images.add(0, it?.realPath)
                                    }
                                    // The whole grid is refreshed once, after all picks have been
                                    // inserted.
                                    nineAdapter.notifyDataSetChanged()
                                }
                            }

                            // Cancelling leaves the grid and the lists unchanged.
                            override fun onCancel() {

                            }
                        })
                }
        }
        //item中子view的点击，这里表示删除图片
        nineAdapter.setOnItemChildClickListener { adapter, view, position ->
            currentImages.remove(nineAdapter.data[position])
            nineAdapter.notifyItemRemoved(position)
            nineAdapter.data.removeAt(position)
        }

        // The checks run in a fixed order, and the first failing one shows a toast and stops. The
        // loading dialog and uploads start only after every check passes.
        findViewById<FrameLayout>(R.id.flPush).setOnClickListener {

            if (mBind.etProductName.isEmpty()) {
                ToastUtils.show("尚未填写产品名称")
                return@setOnClickListener
            }

            //专区和精品必选一个
            if (!mBind.btnSpecial.isChecked && !mBind.btnBoutique.isChecked) {
                ToastUtils.show("尚未勾选专区")
                return@setOnClickListener
            }
            if (mBind.btnSpecial.isChecked) {
                type = 1
            } else {
                type = 2
            }

            if (mBind.tvChooseClass.isEmpty()) {
                ToastUtils.show("尚未选择分类")
                return@setOnClickListener
            }

            if (mBind.tvChooseColor.isEmpty()) {
                ToastUtils.show("尚未选择颜色")
                return@setOnClickListener
            }

            if (mBind.tvChoosePrice.isEmpty()) {
                ToastUtils.show("尚未选择价格")
                return@setOnClickListener
            }
            // The range text comes from the dialog's price entry or the loaded details. For
            // example, "10~50" splits into "10" and "50".
            val chooseOrderPrice = mBind.tvChoosePrice.text
            //价格区间以"~"分隔最小值和最大值
            val split = chooseOrderPrice.split("~")

            if (mBind.tvChooseAddress.isEmpty()) {
                ToastUtils.show("尚未选择地区")
                return@setOnClickListener
            }

            if (mBind.etProductStock.isEmpty()) {
                ToastUtils.show("尚未填写数量")
                return@setOnClickListener
            }
            // Kept as trimmed text and sent as it is.
            number = mBind.etProductStock.textStringTrim()

            if (mBind.tvChooseUnit.isEmpty()) {
                ToastUtils.show("尚未选择单位")
                return@setOnClickListener
            }

            if (!btnDiscuss!!.isChecked && !btnCatalog!!.isChecked) {
                ToastUtils.show("尚未勾选价格")
                return@setOnClickListener
            }
            if(btnDiscuss!!.isChecked) {
                 price_type = "1"
            }else {
                 price_type = "2"
            }
            // The bounds are inclusive. With the range "10~50", an input of 30 passes and 60 stops
            // with a toast.
            if (btnCatalog!!.isChecked) {
                if (etInputPrice!!.isEmpty()) {
                    ToastUtils.show("尚未填写价格")
                    return@setOnClickListener
                }
                price = etInputPrice!!.textStringTrim().toFloat()
               val min =  split[0].toFloat()
               val max = split[1].toFloat()
                if (!(min <= price && price <= max)) {
                    ToastUtils.show("填写价格的价格不在范围内")
                    return@setOnClickListener
                }
            }

            if (etProductIntro!!.isEmpty()) {
                ToastUtils.show("尚未填写产品介绍")
                return@setOnClickListener
            }
          intro =   etProductIntro!!.textStringTrim()

            // Cleared on each submit so upload results from an earlier tap are not counted again;
            // when editing, only the stored pictures still in the grid are kept.
            selectImages.clear()
            currentImages.retainAll { it in nineAdapter.data }

            // The same list object the grid displays, not a copy, so later grid changes show
            // through it.
            pushImages = nineAdapter.data

            Log.e("pushImages", "${pushImages.size}====${currentImages.size}")

            //标识是删除图片，然后再上传的图片
            showDialogLoading(true)

            // When every picture left in the grid is already stored, no upload callback will
            // follow, so the update is sent now. Example: three stored pictures with one deleted
            // gives a grid of 2 plus the add entry, and 2 == 3 - 1.
            if (!goods_id.isNullOrEmpty() && currentImages.size == pushImages.size -1) {
                mViewModel.pushUpdateGoodsInfo(goods_id, mBind.etProductName.textStringTrim(), type, goods_material_id, goods_color_id, goods_price_id, goods_address_id, number, goods_unit_id,price_type,price.toString(),intro,currentImages)
            }

            // Entries whose text contains "http" are not uploaded. They count through
            // currentImages instead.
            pushImages.forEach {
                it?.also {
                    if (!it.contains("http")) {
                        // On success, the second lambda reads the server path from it.data.path.
                        // The third lambda runs on failure and hides the loading dialog.
                        mViewModel.upload(it,{

                        },{
                            if (goods_id.isNullOrEmpty()) {
                                // Example: two local pictures make pushImages three long, so
                                // publishing fires on the second successful upload.
                                selectImages.add(it.data.path)
                                if (selectImages.size == pushImages.size -1) {
                                    //发布
                                    mViewModel.pushGoodsInfo(mBind.etProductName.textStringTrim(), type, goods_material_id, goods_color_id, goods_price_id, goods_address_id, number, goods_unit_id,price_type,price.toString() ,intro,selectImages)
                                }
                            }else {
                                //发布
                                currentImages.add(it.data.path)

                                // currentImages starts with the pictures loaded from the product
                                // details, loses each one deleted from the grid and gains each
                                // uploaded path, so the update is sent once the total matches the
                                // real pictures in the grid.
                                if (currentImages.size == pushImages.size -1) {
                                    mViewModel.pushUpdateGoodsInfo(goods_id, mBind.etProductName.textStringTrim(), type, goods_material_id, goods_color_id, goods_price_id, goods_address_id, number, goods_unit_id,price_type,price.toString(),intro,currentImages)
                                }
                            }

                        },{
                            showDialogLoading(false)
                            ToastUtils.show("图片上传失败")
                        })
                    }
                }
            }
        }
    }

    /**
     * Returns the opposite of the base class's answer, because this screen uses its own
     * customToolbar.
     */
    override fun showToolBar(): Boolean {
        return !super.showToolBar()
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        // Clicks are filtered so repeated taps are ignored. Each choose field opens the dialog
        // with the mode that matches its branch in showScalpDialog.
        setOnclickNoRepeat(mBind.btnBack,mBind.tvChooseClass,mBind.tvChooseColor,mBind.tvChoosePrice,mBind.tvChooseAddress,mBind.tvChooseUnit) {
            if (it == mBind.btnBack) {
                finish()
            }else if (it == mBind.tvChooseClass) {
               showScalpDialog(this,0,mBind.tvChooseClass)
            }else if (it == mBind.tvChooseColor) {
                showScalpDialog(this,1,mBind.tvChooseColor)

            }else if (it == mBind.tvChoosePrice) {
                showScalpDialog(this,2,mBind.tvChoosePrice)

            }else if (it == mBind.tvChooseAddress) {
                showScalpDialog(this,3,mBind.tvChooseAddress)

            }else if (it == mBind.tvChooseUnit) {
                showScalpDialog(this,4,mBind.tvChooseUnit)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        //设置数据
        mViewModel.pushGoodsInfotData.observe(this, Observer {
            showDialogLoading(false)
            ToastUtils.show("产品发布完成，等待系统审核")
            finish()
        })

        mViewModel.pushUpdateGoodsInfotData.observe(this, Observer {
            showDialogLoading(false)
            ToastUtils.show("产品已更新，等待系统审核")
            finish()
        })

        // Fills the edit form from the loaded product. It also copies every id into the fields so
        // submit can resend them unchanged.
        mViewModel.productDetailsData.observe(this, Observer {

            mBind.etProductName.setText(it.name)

           mBind.etProductStock.setText(it.number.toString())

            etProductIntro?.setText(it.intro)
            // A price is shown only for price_type 2, the case that uses the input box.
            if (it.price_type == 2) etInputPrice?.setText(it.price)
            // Details delivered again (a recreated screen asks once more) replace the pictures
            // loaded before instead of adding them twice.
            images.removeAll(currentImages)
            currentImages.clear()
            it.image.forEach {
                // Each stored picture goes to index 0, so the image list [a, b, c] shows as c, b,
                // a, then the add entry.
                images.add(0,it)
                currentImages.add(it)
            }

            nineAdapter.notifyDataSetChanged()

            type = it.type
            goods_material_id = it.goods_material_id
            goods_color_id = it.goods_color_id
            goods_price_id = it.goods_price_id
            goods_address_id = it.goods_address_id
            number = it.number.toString()
            goods_unit_id = it.goods_unit_id
            price_type = it.price_type.toString()
            // The price comes as text and is parsed to a float here.
            price = it.price.toFloat()
            intro = it.intro
            //设置专区
            mBind.rgContainerPrice.check(if(type==1) R.id.btnSpecial else R.id.btnBoutique)
            //重新选中
            btnPriceContainer?.check(if(price_type=="1") R.id.btnDiscuss else R.id.btnCatalog)

            // Each loop scans the cached list for the stored id. If nothing matches, the field
            // stays empty and submit refuses until a value is picked again.
            scalpEntity.material.forEach {
                if (it.id == goods_material_id) {
                    mBind.tvChooseClass.setText(it.name)
                }
            }

            scalpEntity.color.forEach {
                if (it.id == goods_color_id) {
                    mBind.tvChooseColor.setText(it.name)
                }
            }

            scalpEntity.price.forEach {
                if (it.id == goods_price_id) {
                    // Price entries show their range text, which submit later splits on "~".
                    mBind.tvChoosePrice.setText(it.price)
                }
            }
            scalpEntity.address.forEach {
                if (it.id == goods_address_id) {
                    mBind.tvChooseAddress.setText(it.name)
                }
            }

            scalpEntity.unit.forEach {
                if (it.id == goods_unit_id) {
                    mBind.tvChooseUnit.setText(it.name)
                }
            }


        })
    }

    /**
     * 显示 Dialog Popup list Dialog  0 类型 1 颜色 2价格 3地址 4单位

     */
    fun showScalpDialog(activity: AppCompatActivity, mode: Int, renderView: AppCompatTextView) {
        // Built once. Later calls only show it again and refill its list.
        if (null == scalpDialog) {
            scalpDialog = DialogUtil {
                setPContext(this@PushProductActivity)
                setContentView(R.layout.popup_bottom_list)
                forGravity(Gravity.BOTTOM)
                setAnimations(R.style.DialogBottomAnim)
                formBottom(true)
            }
        }
        if (!scalpDialog!!.isShowing) {
            scalpDialog?.show()
        }
        // The cancel listener is set again on every call, replacing the previous one.
        scalpDialog?.findViewById<AppCompatButton>(R.id.btnCancel)?.setOnClickListener {
            scalpDialog?.dismiss()
        }
        rvAttribute = scalpDialog?.findViewById(R.id.rvAttribute)
        // The layout manager, spacing and adapter are set only once, because the same dialog and
        // list view are reused.
        if (null == mAdapter) {
            mAdapter = AttributeAdapter()
            rvAttribute?.let { rvAttribute ->
                rvAttribute.layoutManager = GridLayoutManager(this@PushProductActivity, 3)
                //添加分割间距
                rvAttribute.addItemDecoration(
                    RecyclerViewGridItemDecoration.Builder(rvAttribute.context)
                        .color(ContextCompat.getColor(rvAttribute.context, R.color.transparent))
                        .verticalSpacing(dp2px(8f))
                        .horizontalSpacing(dp2px(8f))
                        .borderVisible(true)
                        .create()
                )
                rvAttribute.adapter = mAdapter
            }

        }
        // The cache is parsed again on each open rather than reusing scalpEntity.
        val scalpList = mmkv.getString("scalp_list", "")

        // The mode decides which cached list fills the dialog, following the order given in the
        // comment above.
        when(mode) {
            0 -> {
                mAdapter!!.setNewInstance(GsonUtil.fromJson(scalpList, ScalpEntity::class.java).material)
            }
            1 -> {
                mAdapter!!.setNewInstance(GsonUtil.fromJson(scalpList, ScalpEntity::class.java).color)
            }
            2 -> {
                mAdapter!!.setNewInstance(GsonUtil.fromJson(scalpList, ScalpEntity::class.java).price)
            }
            3 -> {
                mAdapter!!.setNewInstance(GsonUtil.fromJson(scalpList, ScalpEntity::class.java).address)
            }
            4 -> {
                mAdapter!!.setNewInstance(GsonUtil.fromJson(scalpList, ScalpEntity::class.java).unit)
            }
        }

        // The click listener is replaced on every open, so it always uses the current mode and
        // renderView. For example, mode 2 writes goods_price_id and sets tvChoosePrice.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val tvScalpName = view.findViewById<AppCompatTextView>(R.id.tvScalpName)
            // The shown text is taken from the clicked row's tvScalpName, not from the data entry.
            renderView.setText(tvScalpName.text.toString().trim())

            when(mode) {
                0 ->  goods_material_id =  mAdapter!!.data[position].id
                1 ->  goods_color_id =  mAdapter!!.data[position].id
                2 ->  goods_price_id =  mAdapter!!.data[position].id
                3 ->  goods_address_id =  mAdapter!!.data[position].id
                4 ->  goods_unit_id =  mAdapter!!.data[position].id
            }
            scalpDialog?.dismiss()
        }

    }

    /**
     * The loading dialog, created the first time showDialogLoading runs.
     */
    var dialog: CommonDialog? = null

    /**
     * Builds the loading dialog once; true shows it, false dismisses it.
     */
    private fun showDialogLoading(isLoading: Boolean) {
        // Built only once, so repeated calls show and dismiss the same dialog.
        if (null == dialog) {
            dialog = DialogUtil {
                setPContext(this@PushProductActivity)
                setContentView(R.layout.dialog_upload_loading)
                forGravity(Gravity.CENTER)
                setAnimations(R.style.DialogIOSAnim)
            }
        }
        if (!isLoading) {
            dialog?.dismiss()
        } else {
            dialog?.show()
        }
    }

}
