// Stand-in for me.hgj.mvvmhelper (not served by any registry here): what the activity and fragment
// bases share: the type arguments found on the subclass, and the observers of request status.
package me.hgj.mvvmhelper.base

import android.app.ProgressDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.net.LoadStatusEntity
import java.lang.reflect.ParameterizedType

/** The first type argument given on the superclass chain of [clazz] that is a [bound]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(clazz: Class<*>, bound: Class<*>): Class<T> {
    var c: Class<*>? = clazz
    while (c != null) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && bound.isAssignableFrom(it)) return it as Class<T>
        }
        c = c.superclass
    }
    throw IllegalStateException("${clazz.name} gives no ${bound.simpleName} type argument")
}

/** Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class [clazz] names. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(clazz: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB =
    typeArgument<VB>(clazz, ViewBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as VB

/** Shows a loading dialog while a loadingType 1 request runs, and hands failures to [onError]. */
@Suppress("DEPRECATION")
internal fun BaseViewModel.observeLoadStatus(owner: LifecycleOwner, context: Context, onError: (LoadStatusEntity) -> Unit) {
    var dialog: ProgressDialog? = null
    loadingChange.showDialog.observe(owner) {
        dialog?.dismiss()
        dialog = ProgressDialog(context).apply {
            setMessage(it)
            setCancelable(false)
            show()
        }
    }
    loadingChange.dismissDialog.observe(owner) {
        dialog?.dismiss()
        dialog = null
    }
    loadingChange.showError.observe(owner) { onError(it) }
}
