/*
 * Robolectric tests of the mine tab and the screens it leads to. They cover what each row opens
 * when logged out or logged in as different accounts, the no-stock dialog, calling customer
 * service, the settings screen and field edits, avatar upload through the picture selector, and
 * logout. minePage marks the permission intro as answered, launches Main, taps the mine tab and
 * keeps Main in main for later checks. opens drains every pending started intent before its tap,
 * so the class it returns belongs to that tap alone. open turns the next started intent into a
 * real activity with Robolectric.
 */
package com.dratalio.zsyte.xxx

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.os.bundleOf
import com.dratalio.zsyte.xxx.app.ext.mmkv
import com.dratalio.zsyte.xxx.ui.activity.AgreementActivity
import com.dratalio.zsyte.xxx.ui.activity.CollectProductActivity
import com.dratalio.zsyte.xxx.ui.activity.CollectShopActivity
import com.dratalio.zsyte.xxx.ui.activity.EditorInfoActivity
import com.dratalio.zsyte.xxx.ui.activity.LoginActivity
import com.dratalio.zsyte.xxx.ui.activity.MainActivity
import com.dratalio.zsyte.xxx.ui.activity.MineProductActivity
import com.dratalio.zsyte.xxx.ui.activity.MineSettingActivity
import com.dratalio.zsyte.xxx.ui.activity.PushProductActivity
import com.dratalio.zsyte.xxx.ui.fragment.TwoFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

class MineTest : AppTest() {

    private lateinit var main: MainActivity

    /** The home screen switched to its mine tab, as a user taps it. */
    private fun minePage(): TwoFragment {
        mmkv.putBoolean("permission_intro", true)
        main = launch(MainActivity::class.java)
        click(main.findViewById(R.id.navigationPaper))
        return main.supportFragmentManager.fragments.filterIsInstance<TwoFragment>().single()
    }

    private fun <A : Activity> open(cls: Class<A>) =
        Robolectric.buildActivity(cls, nextStarted()!!.also { assertEquals(cls.name, it.component?.className) }).setup()

    /** The class of the screen that tapping [view] starts, if any. */
    private fun opens(view: View): String? {
        while (nextStarted() != null) continue
        click(view)
        return nextStarted()?.component?.className
    }

    /**
     * The data object of the store info call made with this token.
     */
    private fun storeInfo(token: String) = api("/api/store/user/info", "token" to token)["data"].asJsonObject

    @Test
    fun loggedOutEveryRowOpensLogin() {
        val b = minePage().mBind
        assertEquals("点击登陆", b.tvNickName.text.toString())
        // While logged out the avatar is a GradientDrawable placeholder.
        assertTrue(b.ivUserTableau.drawable is GradientDrawable)
        // The certification label and the product rows are both hidden.
        assertEquals(View.GONE to View.GONE, b.tvAttestation.visibility to b.llProduct.visibility)
        for (row in listOf(b.rlUserInfo, b.menuCollectProduct, b.menuShop, b.menuService, b.menuAgreement, b.menuSetting))
            // Every row, settings and agreement included, leads to login while logged out.
            assertEquals(LoginActivity::class.java.name, opens(row))
    }

    @Test
    fun sellerSeesStoreAndEachRowOpensItsScreen() {
        logIn("13800000001")
        val b = minePage().mBind
        // The nickname is replaced by the store name once the account's info loads.
        waitUntil { b.tvNickName.text.toString() == "水头石材行" }
        assertEquals("已认证" to View.VISIBLE, b.tvAttestation.text.toString() to b.llProduct.visibility)
        mapOf(
            b.menuSendProduct to PushProductActivity::class.java, b.menuProduct to MineProductActivity::class.java,
            b.menuCollectProduct to CollectProductActivity::class.java, b.menuShop to CollectShopActivity::class.java,
            b.menuAgreement to AgreementActivity::class.java, b.menuSetting to MineSettingActivity::class.java,
            b.rlUserInfo to MineSettingActivity::class.java
        ).forEach { (row, cls) -> assertEquals(cls.name, opens(row)) }
    }

    @Test
    fun memberHasNoProductRows() {
        logIn("13800000009")
        val mine = minePage()
        val b = mine.mBind
        // This account shows a generated nickname and the uncertified label, with its product rows
        // hidden.
        assertEquals("用户0009" to "未认证", b.tvNickName.text.toString() to b.tvAttestation.text.toString())
        assertEquals(View.GONE, b.llProduct.visibility)
        // Its service row carries text inviting the user to become a member.
        assertNotNull(findText(b.menuService, "联系客服成为会员，发布您的产品"))
    }

    @Test
    fun publishWithNoStockShowsNoStockDialog() {
        val token = logIn("13800000003").token
        // Three goods are added for this account, after which the publish tap starts nothing and
        // shows a dialog with a confirm button.
        addGoods(token, 3)
        val b = minePage().mBind
        waitUntil { b.tvNickName.text.toString() == "惠安石雕坊" }
        assertNull(opens(b.menuSendProduct))
        assertNotNull(latestDialog()!!.findViewById(R.id.tvConfirm))
    }

    @Test
    fun serviceCallConfirmsSendsMessageAndDials() {
        logIn("13800000001")
        // CALL_PHONE is granted up front so the call intent is started without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val mine = minePage()
        // The service number loads in the background into callPhone; the wait keeps the tap from
        // happening before it arrives.
        waitUntil { mine.callPhone.isNotEmpty() }
        click(mine.mBind.menuService)
        val ask = latestDialog()!!
        assertEquals("客服电话：400-800-1234", ask.findViewById<android.widget.TextView>(R.id.tvMobilePhone).text.toString())
        click(ask.findViewById(R.id.tvCallPhone))
        val confirm = latestDialog()!!
        // Confirming the first dialog closes it and opens a second confirmation.
        assertFalse(ask.isShowing)
        assertEquals("是否确定拨打客服电话", confirm.findViewById<android.widget.TextView>(R.id.tvMobilePhone).text.toString())
        click(confirm.findViewById(R.id.tvCallPhone))
        val dial = nextStarted()!!
        // ACTION_CALL with a tel: URI of the service number places the call directly.
        assertEquals(Intent.ACTION_CALL to "tel:400-800-1234", dial.action to dial.data.toString())
        waitUntil { server.businessMessages().isNotEmpty() }
        val sent = server.businessMessages()
        // The server records a business message carrying the service number and the logged-in
        // user's phone.
        assertEquals("400-800-1234" to "13800000001", sent[0]["business_mobile"] to sent[0]["user_mobile"])
    }

    @Test
    fun settingsShowStoreAndAnEditedFieldOnReturn() {
        logIn("13800000001")
        click(minePage().mBind.rlUserInfo)
        val settings = open(MineSettingActivity::class.java)
        val b = settings.get().mBind
        // The fields fill only after the store info loads.
        waitUntil { b.tvShopName.text.isNotEmpty() }
        assertEquals(
            listOf("水头石材行", "13800000001", "0595-86000001", "福建省南安市水头镇石材城A区8号", "福建省南安市水头镇滨海大道12号", "13800000001", "当前版本号:1.0"),
            listOf(b.tvShopName, b.tvMobilePhone, b.tvMobilePhone2, b.tvStoreAddress, b.tvStoreAddress2, b.tvLoginPhoneNum, b.tvAppInfo).map { it.text.toString() })
        // Tapping the second shop phone opens EditorInfoActivity titled for that field and filled
        // with its value.
        click(b.tvMobilePhone2)
        val editor = open(EditorInfoActivity::class.java).get()
        assertNotNull(findText(editor.mBind.customToolbar, "店铺电话2"))
        assertEquals("0595-86000001", editor.mBind.etInputInfo.text.toString())
        editor.mBind.etInputInfo.setText("0595-86001234")
        click(editor.mBind.tvUpdateInfo)
        waitUntil { editor.isFinishing }
        assertEquals("信息更新成功", latestToast())
        // Pausing and resuming settings makes it reload, so the edited value shows on return.
        settings.pause().resume()
        waitUntil { b.tvMobilePhone2.text.toString() == "0595-86001234" }
    }

    @Test
    fun pickedAvatarIsUploadedAndSaved() {
        val token = logIn("13800000001").token
        val settings = launch(MineSettingActivity::class.java)
        allowPickerTap()
        click(settings.mBind.rlEditorAvatar)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted()?.component?.className)
        // An 8 by 6 PNG in the cache dir; its bytes are later compared with the uploaded file.
        val file = File(app.cacheDir, "pick.png").also { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", it) }
        // the picker's own list cannot run here (no media store): answer its listener with the file, as the picker does
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia.generateLocalMedia(app, file.path)))
        waitUntil { latestToast() == "店铺信息已更新" }
        val avatar = storeInfo(token)["avatar"].asString
        // The avatar URL points at the test server's uploads path, and fetching it returns the
        // same bytes that were picked.
        assertTrue(avatar.startsWith("http://127.0.0.1:${server.port()}/uploads/"))
        assertTrue(URL(avatar).readBytes().contentEquals(file.readBytes()))
        // The settings view model takes up the new avatar as well.
        waitUntil { settings.mViewModel.infoData.value?.avatar == avatar }

        // A pick whose upload fails is told, and the saved avatar stays.
        val gone = LocalMedia.generateLocalMedia(app, file.path).also { file.delete() }
        allowPickerTap()
        click(settings.mBind.rlEditorAvatar)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(gone))
        waitUntil { latestToast() == "图片上传失败" }
        // The stored avatar is still the first upload.
        assertEquals(avatar, storeInfo(token)["avatar"].asString)
    }

    @Test
    fun emptyTextRefusedForAPhoneButClearsAnAddress() {
        val token = logIn("13800000001").token
        // Mode 3 edits the field saved as shop_mobile_n and mode 4 the one saved as
        // shop_address_m, as the last check shows.
        val phone = launch(EditorInfoActivity::class.java, bundleOf("mode" to 3, "info" to "0595-86000001"))
        // A single space counts as empty for a phone: a toast, and the screen stays open.
        phone.mBind.etInputInfo.setText(" ")
        click(phone.mBind.tvUpdateInfo)
        settle()
        assertEquals("编辑内容为空", latestToast())
        assertFalse(phone.isFinishing)
        val address = launch(EditorInfoActivity::class.java, bundleOf("mode" to 4, "info" to "福建省南安市水头镇石材城A区8号"))
        assertNotNull(findText(address.mBind.customToolbar, "店铺地址1"))
        // An empty address is accepted: it is saved and the screen finishes.
        address.mBind.etInputInfo.setText("")
        click(address.mBind.tvUpdateInfo)
        waitUntil { address.isFinishing }
        val info = storeInfo(token)
        // The phone keeps its value while the address is now empty.
        assertEquals("0595-86000001" to "", info["shop_mobile_n"].asString to info["shop_address_m"].asString)
    }

    @Test
    fun logoutClearsSessionKeepsAttributesAndOpensLogin() {
        logIn("13800000001")
        minePage()
        waitUntil { mmkv.getString("scalp_list", null) != null }
        val attributes = mmkv.getString("scalp_list", null)
        val settings = launch(MineSettingActivity::class.java)
        click(settings.mBind.btnLoginOut)
        // Confirms the logout question.
        click(latestDialog()!!.findViewById(R.id.tvConfirm))
        assertTrue(settings.isFinishing)
        // Logout finishes settings but leaves Main running.
        assertFalse(main.isFinishing)
        // user_info is removed from MMKV and LoginActivity is started.
        assertNull(mmkv.getString("user_info", null))
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)
        // the attribute lists that only Main's start loads stay for the filters and 发布产品
        assertEquals(attributes, mmkv.getString("scalp_list", null))
        logIn("13800000001")
        // After logging in again, the publish screen launches with the attribute list kept from
        // before the logout.
        launch(PushProductActivity::class.java)
    }
}
