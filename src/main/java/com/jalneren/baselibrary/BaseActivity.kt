/*
 * Base screen: onCreate inflates the layout the subclass names, tints the status bar, then calls
 * initView, so views exist before initView runs.
 */
package com.jalneren.baselibrary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.jaeger.library.StatusBarUtil

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutID())
        setStatusBar()
        initView()
    }

    protected fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.theme), 0)
    }

    abstract fun getLayoutID(): Int

    open fun initView(){}
}
