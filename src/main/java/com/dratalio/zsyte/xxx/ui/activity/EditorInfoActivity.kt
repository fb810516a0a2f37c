/*
 * Edits one store field, chosen by the "mode" extra, starting from the text passed in "info". The
 * trimmed input and the mode go to TestViewModel.editorStoreInfo. When editorData emits, the
 * screen shows a success toast, hides the keyboard and closes, so it finishes only after a
 * successful update.
 */
package com.dratalio.zsyte.xxx.ui.activity

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.dratalio.zsyte.xxx.app.base.BaseActivity
import com.dratalio.zsyte.xxx.databinding.ActivityEditorInfoBinding
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.hgj.mvvmhelper.ext.hideOffKeyboard
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.toast

class EditorInfoActivity : BaseActivity<TestViewModel, ActivityEditorInfoBinding>() {

    var mType = -1

    var editorInfo: String? = null
    /**
     * Holds the five toolbar titles in mode order: store name, two phone numbers and two
     * addresses.
     */
    var titleArray = arrayOf(
      "店铺名称", "店铺电话1", "店铺电话2", "店铺地址1", "店铺地址2"
    )

    override fun initView(savedInstanceState: Bundle?) {
        // Must be 1 to 5; it picks titleArray[mType - 1], so mode 4 gives "店铺地址1".
        mType = intent.getIntExtra("mode", -1)
        editorInfo = intent.getStringExtra("info")
        ImmersionBar.with(this).apply {
            titleBar(mBind.customToolbar)
            init()
        }
        mBind.customToolbar.setCenterTitle(titleArray[mType - 1])
        mBind.etInputInfo.setText(editorInfo)
    }

    override fun showToolBar() = !super.showToolBar()

    override fun onBindViewClick() {
        super.onBindViewClick()
        setOnclickNoRepeat(mBind.btnBack,
          mBind.tvUpdateInfo) {
            when (it) {
                mBind.btnBack -> {
                    // The keyboard is hidden before finish so it does not stay open over the
                    // previous screen.
                    hideOffKeyboard(this)
                    finish()
                }

                mBind.tvUpdateInfo -> {
                    if (mBind.etInputInfo.textStringTrim().isEmpty()) {
                        toast("编辑内容为空")
                        // Blank text still shows the toast. For modes 4 and 5 (the two addresses)
                        // it is submitted anyway, which clears the field; the other modes stop
                        // here.
                        if (!(mType == 4 || mType == 5)) {
                            return@setOnclickNoRepeat
                        }
                    }
                    // The mode is sent along with the text so the view model knows which of the
                    // five fields to update.
                    mViewModel.editorStoreInfo(mBind.etInputInfo.textStringTrim(), mType)
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()

        mViewModel.editorData.observe(this) {
            ToastUtils.show("信息更新成功")
            hideOffKeyboard(this)
            finish()
        }
    }
}
