/*
 * A placeholder view that inflates a layout off the main thread and then puts the result in its
 * own place in the parent. inflateAsync runs in a MainScope tied to this view: inflation runs on
 * Dispatchers.Default, then the swap and the callback run on the main thread. Detaching the view
 * cancels that scope.
 */
package com.aldemex.activity.common.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aldemex.activity.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class AsyncViewStub @JvmOverloads constructor(context: Context?, attrs: AttributeSet? =
        null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr),CoroutineScope {
    @SuppressLint("Recycle")
    fun readAttributes(attrs: AttributeSet?, context: Context?) {
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.AsyncViewStub)
        layoutId = typedArray.getResourceId(0,0)
        typedArray.recycle()
    }

    /**
     * Must stay above the init block: initializers run in text order, so moving it below would
     * reset the id read from attributes to 0.
     */
    var layoutId: Int = 0

    var mView:View? = null

    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        readAttributes(attrs, context)

    }

    /**
     * 异步加载View
     */
    fun inflateAsync(block:(View)->Unit) {
        if (layoutId == 0) {
            throw RuntimeException("没有找到加载的布局，你必须在xml中设置layout属性")
        }
        launch {
            val view = withContext(Dispatchers.Default) {
                // Inflated views may create Handlers, which need a Looper on the worker thread;
                // prepare is skipped when one exists because preparing twice throws.
                if (Looper.myLooper() == null) {
                    Looper.prepare()
                }
                LayoutInflater.from(context).inflate(layoutId,null)
            }
            mView = view
            // The stub must still be in a ViewGroup here, or the cast fails. Removing it detaches
            // it and cancels the scope, but the lines after run anyway because none of them
            // suspends.
            val parent = parent as ViewGroup
            val index = parent.indexOfChild(this@AsyncViewStub)
            view.layoutParams = layoutParams
            parent.run {
                removeViewAt(index)
                addView(view,index)
            }
            block(view)
        }
    }

    /**
     * 判断View是否加载
     */
    fun hasInflatedView():Boolean {
        return mView != null
    }

    /**
     * 检索已经加载的View
     */
    fun getInflatedView(): View? {
        return mView
    }

    override fun onDetachedFromWindow() {
        cancel()
        super.onDetachedFromWindow()
    }
}
