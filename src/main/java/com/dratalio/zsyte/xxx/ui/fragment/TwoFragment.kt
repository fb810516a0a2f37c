/*
 * Builds the account tab, which shows a profile header and a menu whose look depends on whether a
 * local user is stored and on that user's type. Each onResume redraws the header and requests
 * settings, plus remote user info for users whose type is not 1. The two observers store the
 * results in callPhone and currentPushStockNum, which the click handler reads later. Until those
 * results arrive, the fields keep their defaults. The service-phone flow runs in order: a first
 * dialog shows the number, the call button requests CALL_PHONE, and only after the grant does a
 * confirmation dialog place the call.
 */
package com.dratalio.zsyte.xxx.ui.fragment

import android.Manifest
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.dratalio.zsyte.xxx.R
import com.dratalio.zsyte.xxx.app.base.BaseNewFragment
import com.dratalio.zsyte.xxx.app.util.CallUtil
import com.dratalio.zsyte.xxx.app.util.localUserInfo
import com.dratalio.zsyte.xxx.databinding.FragmentTwoBinding
import com.dratalio.zsyte.xxx.ui.activity.AgreementActivity
import com.dratalio.zsyte.xxx.ui.activity.CollectProductActivity
import com.dratalio.zsyte.xxx.ui.activity.CollectShopActivity
import com.dratalio.zsyte.xxx.ui.activity.LoginActivity
import com.dratalio.zsyte.xxx.ui.activity.MineProductActivity
import com.dratalio.zsyte.xxx.ui.activity.MineSettingActivity
import com.dratalio.zsyte.xxx.ui.activity.PushProductActivity
import com.dratalio.zsyte.xxx.ui.viewmodel.TestViewModel
import me.bzcoder.easyglide.EasyGlide.loadRoundCornerImage
import me.hgj.mvvmhelper.ext.DialogUtil
import me.hgj.mvvmhelper.ext.dp2px
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.toStartActivity
import me.hgj.mvvmhelper.net.LoadStatusEntity

class TwoFragment : BaseNewFragment<TestViewModel,
        FragmentTwoBinding>() {
    /**
     * Written only by the infoData observer, so it stays 0 until user info arrives. Type 1 users
     * never trigger that fetch from this file.
     */
    private var currentPushStockNum: Int = 0

    /**
     * Filled from the settings response and passed to both phone dialogs. It is empty until
     * seetingInfoData first emits.
     */
    var callPhone: String = ""

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * Runs on every return to the tab, so a login or logout made in another screen shows here
     * without a restart.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).titleBar(mBind.customToolbar).statusBarDarkFont(true)
            .init()
        // localUserInfo() is called again here and in later branches instead of being stored once,
        // so each check reads the stored user at that moment.
        if (localUserInfo() != null) {
            var layoutParams = mBind.tvNickName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 5, 0, 0)
            mBind.tvAttestation.visibility = View.VISIBLE
            mBind.tvAttestation.visibility = View.VISIBLE
            var type = localUserInfo()?.type
            // Type 1 hides the product section, puts a prompt on the service row and shows the
            // locally stored name and avatar. Any other type shows the section, clears the prompt
            // and fetches user info from the server.
            if (type == 1) {
                mBind.llProduct.visibility = View.GONE
                mBind.menuService.setRightText("联系客服成为会员，发布您的产品")
                mBind.menuService.setRightTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                mBind.menuService.setRightTextColor(getColorExt(R.color.theme_color))
                mBind.tvAttestation.setBackgroundResource(R.drawable.shape_corner_2_c2)
                mBind.tvNickName.text = localUserInfo()?.username
                activity?.let {
                    mBind.ivUserTableau.loadRoundCornerImage(
                        it, localUserInfo()?.avatar, 12
                    )
                }
            } else {
                mBind.menuService.setRightText("")
                mBind.llProduct.visibility = View.VISIBLE
                mBind.tvAttestation.setBackgroundResource(R.drawable.shape_corner_2_fd3748)
                // The result comes back through the infoData observer, which then replaces the
                // avatar and name and sets the publish count.
                mViewModel.getUserInfoData()
            }
            // type 1 counts as not certified
            val attContent_int: Int = if (localUserInfo() == null) {
                0
            } else if (localUserInfo()?.type == 1) {
                1
            } else {
                0
            }
            mBind.tvAttestation.text = if (attContent_int != 0)
                "未认证" else "已认证"
        } else {
            // Logged-out state: a default image, a dp-based top margin, and the product section
            // and badge hidden.
            mBind.ivUserTableau.setImageResource(R.drawable.shape_defalut_image)
            val layoutParams = mBind.tvNickName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, dp2px(16f), 0, 0)
            mBind.llProduct.visibility = View.GONE
            mBind.tvNickName.text = "点击登陆"
            mBind.tvAttestation.visibility = View.GONE
            mBind.tvAttestation.setBackgroundResource(R.drawable.shape_corner_2_c2)
        }
        // Called in both states, so callPhone is refreshed even when no user is stored.
        mViewModel.getSettingInfo()
    }

    override fun initObserver() {
        super.initObserver()
        // Uses the fragment as lifecycle owner, so updates stop arriving once the fragment is
        // destroyed.
        mViewModel.seetingInfoData.observe(this) {
            callPhone = it.mobile
        }
        mViewModel.infoData.observe(this) {
            activity?.let { it1 ->
                mBind.ivUserTableau.loadRoundCornerImage(
                    it1, it.avatar, 12
                )
            }
            mBind.tvNickName.text = it.username
            // A value of 0 here makes the publish menu open the no-stock dialog instead of the
            // publish screen.
            currentPushStockNum = it.num
        }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        // Every listed view shares one lambda, and the lambda gets the clicked view as it.
        setOnclickNoRepeat(
            mBind.rlUserInfo,
            mBind.menuProduct,
            mBind.menuSendProduct,
            mBind.menuCollectProduct,
            mBind.menuShop,
            mBind.menuService,
            mBind.menuAgreement,
            mBind.menuSetting

        ) {
            // When no user is stored, every listed item goes to login, including service and
            // agreement.
            if (localUserInfo() == null) {
                toStartActivity(LoginActivity::class.java)
            } else
                when (it) {
                    //用户信息
                    mBind.rlUserInfo -> toStartActivity(MineSettingActivity::class.java)
                    //门店信息
                    mBind.menuProduct -> toStartActivity(MineProductActivity::class.java)
                    //发布产品
                    mBind.menuSendProduct -> {
                        // Example: num 3 opens PushProductActivity, while num 0, or no info
                        // received yet, shows the no-stock dialog.
                        if (currentPushStockNum != 0) {
                            toStartActivity(PushProductActivity::class.java)
                        } else {
                            showNoStock()
                        }
                    }
                    //材料收藏
                    mBind.menuCollectProduct -> toStartActivity(CollectProductActivity::class.java)
                    //供应商收藏
                    mBind.menuShop -> toStartActivity(CollectShopActivity::class.java)
                    //客服电话
                    mBind.menuService -> {
                        // If settings have not arrived yet, the dialog shows callPhone as it is at
                        // that moment.
                        showTipsSingleDialog(callPhone)
                    }
                    //产区协议
                    mBind.menuAgreement -> {
                        toStartActivity(AgreementActivity::class.java)
                    }
                    //设置
                    mBind.menuSetting -> toStartActivity(MineSettingActivity::class.java)
                }
        }

    }

    /**
     * A new dialog is built on each call, and the tvConfirm button only closes it.
     */
    fun showNoStock() {
        val dialog = DialogUtil {
            activity?.let { setPContext(it) }
            setContentView(R.layout.dialog_no_push_stock)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }
        if (!dialog.isShowing) dialog.show()
        val tvConfirm = dialog.findViewById<AppCompatButton>(R.id.tvConfirm)
        tvConfirm.setOnClickListener { dialog.dismiss() }
    }

    //客服电话弹窗
    fun showTipsSingleDialog(content: String) {
        val dialog = DialogUtil {
            activity?.let { setPContext(it) }
            setContentView(R.layout.dialog_service_phone)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }

        // The number is written into the layout before the dialog is shown.
        dialog.findViewById<AppCompatTextView>(R.id.tvMobilePhone)?.text = "客服电话：${content}"
        if (!dialog.isShowing) dialog.show()
        val tvCancel = dialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        tvCancel?.setOnClickListener { dialog.dismiss() }
        val tvCallPhone = dialog.findViewById<AppCompatTextView>(R.id.tvCallPhone)
        tvCallPhone?.setOnClickListener {
            // Permission is requested on every tap. When it is denied, only a console line is
            // printed and this dialog stays open.
            PermissionX.init(this@TwoFragment)
                .permissions(
                    Manifest.permission.CALL_PHONE
                )
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        dialog.dismiss()
                        // The first dialog is closed before the confirmation dialog opens, so the
                        // two never stack.
                        showConfirmCallPhone(content)
                    } else {
                        println("These permissions are denied")
                    }
                }

        }
    }

    //确认拨打电话弹窗
    fun showConfirmCallPhone(content: String) {
        // Reuses the same layout as the first dialog but replaces the message and the button
        // label.
        val dialog = DialogUtil {
            activity?.let { setPContext(it) }
            setContentView(R.layout.dialog_service_phone)
            forGravity(Gravity.CENTER)
            setAnimations(R.style.DialogIOSAnim)
        }

        dialog.findViewById<AppCompatTextView>(R.id.tvMobilePhone)?.text = "是否确定拨打客服电话"
        dialog.findViewById<AppCompatTextView>(R.id.tvCallPhone)?.text = "确定"
        if (!dialog.isShowing) dialog.show()
        val tvCancel = dialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        tvCancel?.setOnClickListener { dialog.dismiss() }
        val tvCallPhone = dialog.findViewById<AppCompatTextView>(R.id.tvCallPhone)
        tvCallPhone?.setOnClickListener {
            // doSms is called with the number before the dial, and the dialog closes after both
            // calls.
            mViewModel.doSms(content, "")
            CallUtil.callPhone(activity, content)
            dialog.dismiss()
        }
    }

    /**
     * Empty override: request failures show nothing on this tab.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
    }
}
