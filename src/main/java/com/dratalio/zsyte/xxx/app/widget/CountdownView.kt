/*
 * The view is its own Runnable, so posting and removing callbacks on the view drives the ticks,
 * one each second; the text shown before start() is kept in mMecordText-free state only through
 * mRecordText and put back at the end.
 */
package com.dratalio.zsyte.xxx.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Verification code button: start() disables it and counts down 60 seconds, showing the seconds
 * left, then restores its text and enables it again.
 */
class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    private var mCurrentSecond = 0
    private var mRecordText: CharSequence? = null

    fun start() {
        mRecordText = text
        isEnabled = false
        mCurrentSecond = TOTAL_SECOND
        // Dropping any pending tick first keeps a repeated start() from running two countdowns at
        // once.
        removeCallbacks(this)
        post(this)
    }

    override fun run() {
        if (mCurrentSecond == 0) {
            text = mRecordText
            isEnabled = true
            return
        }
        // The number is shown before it is decreased, so the label goes from 60秒 down to 1秒, and
        // the run that finds zero restores the text instead.
        text = "${mCurrentSecond}秒"
        mCurrentSecond--
        postDelayed(this, 1000)
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks once the view leaves its window, so no tick runs against a detached
        // view.
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val TOTAL_SECOND = 60
    }
}
