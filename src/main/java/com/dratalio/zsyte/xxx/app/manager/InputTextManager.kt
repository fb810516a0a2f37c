/*
 * The Builder collects the inputs and the main view, build() attaches one shared watcher to every
 * input and sets the first state, and after that each edit in any input reruns notifyChanged.
 */
package com.dratalio.zsyte.xxx.app.manager

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/**
 * Enables the main view (e.g. a submit button) only while every added input has text.
 */
class InputTextManager private constructor(
    private val mainView: View,
    private val inputViews: List<TextView>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        notifyChanged()
    }

    fun notifyChanged() {
        // all() on an empty list is true, so with no inputs added the main view stays enabled; a
        // field holding only spaces counts as filled.
        mainView.isEnabled = inputViews.all { it.text.isNotEmpty() }
    }

    class Builder internal constructor() {
        private var mainView: View? = null
        private val inputViews = ArrayList<TextView>()

        fun addView(view: TextView): Builder {
            inputViews.add(view)
            return this
        }

        fun setMain(view: View): Builder {
            mainView = view
            return this
        }

        fun build(): InputTextManager {
            // setMain must come before build, otherwise the !! throws.
            val manager = InputTextManager(mainView!!, inputViews)
            inputViews.forEach { it.addTextChangedListener(manager) }
            // Sets the state before any typing, so a form whose fields start empty shows its
            // button disabled straight away.
            manager.notifyChanged()
            return manager
        }
    }

    companion object {
        /**
         * The activity argument is not used; this only makes a fresh Builder.
         */
        @Suppress("UNUSED_PARAMETER")
        fun with(activity: Activity): Builder = Builder()
    }
}
