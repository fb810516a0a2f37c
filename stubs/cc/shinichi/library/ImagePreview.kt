// Stand-in for cc.shinichi.library.ImagePreview (not served by any registry here): shows a list of
// images full screen in ImagePreviewActivity.
package cc.shinichi.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import cc.shinichi.library.view.ImagePreviewActivity

class ImagePreview private constructor() {

    private var context: Context? = null
    private var index = 0
    private var imageList: List<String> = emptyList()
    private var enableDragClose = false

    fun setContext(context: Context): ImagePreview {
        this.context = context
        return this
    }

    fun setIndex(index: Int): ImagePreview {
        this.index = index
        return this
    }

    fun setImageList(imageList: List<String>): ImagePreview {
        this.imageList = imageList
        return this
    }

    fun setEnableDragClose(enableDragClose: Boolean): ImagePreview {
        this.enableDragClose = enableDragClose
        return this
    }

    fun start() {
        // With no context this stub silently does nothing, while the library throws
        // IllegalArgumentException asking for setContext first.
        val context = context ?: return
        val intent = Intent(context, ImagePreviewActivity::class.java)
            .putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, ArrayList(imageList))
            .putExtra(ImagePreviewActivity.EXTRA_INDEX, index)
            .putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, enableDragClose)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // The preview has what it needs; the caller's context is not kept.
        this.context = null
    }

    companion object {
        val instance: ImagePreview by lazy { ImagePreview() }
    }
}
