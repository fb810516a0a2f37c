// Stand-in for the preview screen of cc.shinichi.library (not served by any registry here): the
// images in a ViewPager2, one page each, loaded by Glide; back closes, and with drag-close on a
// vertical drag of a quarter of the screen closes too.
package cc.shinichi.library.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

class ImagePreviewActivity : FragmentActivity() {

    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES) ?: arrayListOf()
        val dragClose = intent.getBooleanExtra(EXTRA_DRAG_CLOSE, false)
        viewPager = ViewPager2(this)
        viewPager.setBackgroundColor(Color.BLACK)
        viewPager.adapter = ImageAdapter(images, dragClose)
        viewPager.setCurrentItem(intent.getIntExtra(EXTRA_INDEX, 0), false)
        setContentView(viewPager)
    }

    private inner class ImageAdapter(val images: List<String>, val dragClose: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        @SuppressLint("ClickableViewAccessibility")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a plain ImageView without pinch zoom, which the library's own preview
            // provides.
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            if (dragClose) {
                var downY = 0f
                imageView.setOnTouchListener { v, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> downY = event.rawY
                        MotionEvent.ACTION_UP -> if (Math.abs(event.rawY - downY) > v.height / 4f) finish()
                    }
                    true
                }
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(images[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount() = images.size
    }

    companion object {
        const val EXTRA_IMAGES = "images"
        const val EXTRA_INDEX = "index"
        const val EXTRA_DRAG_CLOSE = "drag_close"
    }
}
