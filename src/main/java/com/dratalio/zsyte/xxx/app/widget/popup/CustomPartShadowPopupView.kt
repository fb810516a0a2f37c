/*
 * A filter popup that opens beside an anchor with a partial shadow, shows one grid of options
 * chosen by mType, and reports the option the user taps. onCreate builds a three-column
 * RecyclerView around ScalpAdapter. Type 0 fills it with three fixed sort options. Types 1 to 4
 * each fill it with one list parsed from the JSON cached under "scalp_list", with an "all" entry
 * of id "-1" put in front. The selected position is stored per type, restored when the popup is
 * created, and overwritten on each click before the callback runs and the popup closes.
 */
package com.dratalio.zsyte.xxx.app.widget.popup

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration
import com.lxj.xpopup.impl.PartShadowPopupView
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.ext.getMmkv
import com.dratalio.zsyte.xxx.app.util.GsonUtil
import com.dratalio.zsyte.xxx.data.response.ItemScalp
import com.dratalio.zsyte.xxx.data.response.ScalpEntity
import com.dratalio.zsyte.xxx.ui.adapter.ScalpAdapter
import me.hgj.mvvmhelper.ext.dp2px

class CustomPartShadowPopupView(
    context: Context,
    var mType: Int,
    var selectCallback: (itemScalp: ItemScalp) -> Unit
) :
    PartShadowPopupView(context) {

    var  mAdapter: ScalpAdapter
    // 将要显示什么内容
    lateinit var rvScalp: RecyclerView
    private val selectScalppMap = HashMap<Int, Int>()

    init {
        // Gives the non-lateinit property a value at construction, and onCreate assigns a new
        // instance before binding it to the list.
        mAdapter = ScalpAdapter()
    }
    override fun onCreate() {
        super.onCreate()
        mAdapter = ScalpAdapter()
        findViewById<RecyclerView>(R.id.rvScalp).apply {
            rvScalp = this
            // Three columns, so each fixed sort option and each cached group is laid out three per
            // row.
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(
                RecyclerViewGridItemDecoration.Builder(context)
                    .color(ContextCompat.getColor(context, R.color.transparent))
                    .verticalSpacing(dp2px(8f))
                    .horizontalSpacing(dp2px(8f))
                    .borderVisible(true)
                    .create()
            )

            adapter = mAdapter
        }
        // Types 1 to 4 each parse this same cached string and keep only their own list from it.
        val string = getMmkv().getString("scalp_list", "")
        when (mType) {
            0 -> {
                // 综合排序
                val arrayOf = arrayOf("价格最低", "最新上架", "离我最近")
                val arrayList = mutableListOf<ItemScalp>()
                repeat(3) {
                    // Maps loop index 0, 1, 2 to ids 2, 3, 4, so "最新上架" at index 1 gets id "3".
                    // The else branch is not reached because repeat runs only three times.
                    val id = when (it) {
                        0 -> {
                            2
                        }
                        1 -> {
                            3
                        }
                        2 -> {
                            4
                        }
                        else -> {
                            4
                        }
                    }
                    arrayList.add(
                        ItemScalp(
                            id.toString(), arrayOf[it], ""
                        )
                    )
                }
                mAdapter.setNewInstance(arrayList)
            }
            1 -> {
                // 材质
                val fromJson =
                    GsonUtil.fromJson(string, ScalpEntity::class.java)
                fromJson.apply {
                    val element = ItemScalp("-1", "全部", "")
                    // Inserting at index 0 shifts every parsed item down by one, so a stored
                    // position of 0 means the "all" entry. If material is null, nothing is
                    // inserted and the adapter gets null.
                    material?.add(0, element)
                }
                mAdapter.setNewInstance(fromJson.material)
            }
            2 -> {
                // 价格
                val fromJson =
                    GsonUtil.fromJson(string, ScalpEntity::class.java)
                fromJson.apply {
                    val element = ItemScalp("-1", "全部", "")
                    price?.add(0, element)
                }
                mAdapter.setNewInstance(fromJson.price)

            }
            3 -> {
                // 颜色
                val fromJson =
                    GsonUtil.fromJson(string, ScalpEntity::class.java)
                fromJson.apply {
                    val element = ItemScalp("-1", "全部", "")
                    color?.add(0, element)
                }
                mAdapter.setNewInstance(fromJson.color)
            }
            4 -> {
                // 产地
                val fromJson =
                    GsonUtil.fromJson(string, ScalpEntity::class.java)
                fromJson.apply {
                    val element = ItemScalp("-1", "全部", "")
                    address?.add(0, element)
                }
                mAdapter.setNewInstance(fromJson.address)
            }
            else -> {

            }
        }



        // 设置哪项是选中的
        var selectPosition =
            getMmkv().getInt(mType.toString(), if (mType == 0) 2 else 0)
        Log.e("selectPosition", "$selectPosition===$mType")

        // The default is position 2 for type 0, the third sort option with id "4", and 0 for other
        // types, the "all" entry. The key is the type number alone, so each type remembers its own
        // choice.
        mAdapter.notifyData(selectPosition)
        // The position is saved before the callback and dismiss run, so reopening this type
        // highlights it again. The position indexes adapter data, which includes any prepended
        // "all" entry.
        mAdapter.setOnItemClickListener { _, _, position ->
            getMmkv().putInt(mType.toString(), position)
            mAdapter.notifyData(position)
            selectCallback.invoke(
                mAdapter.data[position]
            )
            dismiss()

        }
    }

    /**
     * Ignores mode, logs the current adapter's hash and changes nothing.
     */
    fun setNewData(mode: Int) {

        Log.e("rvScalp", mAdapter.hashCode().toString())

    }


    override fun onShow() {
        super.onShow()

        Log.e("tag", "CustomPartShadowPopupView onShow")
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("tag", "CustomPartShadowPopupView onDismiss")
    }

    /**
     * onCreate looks up a RecyclerView with id rvScalp inside this layout.
     */
    override fun getImplLayoutId(): Int {
        // 绑定你的弹窗布局
        return R.layout.custom_part_shadow_popup
    }
}
