// Stand-in for me.hgj.mvvmhelper (not served by any registry here): dialogs.
package me.hgj.mvvmhelper.ext

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import me.hgj.mvvmhelper.base.CommonDialog

/** Builds the dialog that [block] describes and shows it. */
fun DialogUtil(block: CommonDialog.Builder.() -> Unit): CommonDialog =
    CommonDialog.Builder().apply(block).build().apply { show() }

/** A message with a confirm button. */
fun AppCompatActivity.showDialogMessage(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton("确定", null)
        .show()
}
