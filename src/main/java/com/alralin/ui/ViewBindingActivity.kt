package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.lib.dreampay.databinding.ToolbarLayoutBinding

/**
 * Activity whose content is a view binding: the subclass names the binding's inflate function,
 * and onCreate inflates it and sets its root as the content view.
 */
abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    abstract val bindingInflater: (LayoutInflater) -> VB

    private var viewBinding: VB? = null

    /** The screen's binding; only readable from onCreate on. */
    protected val binding: VB
        get() = viewBinding ?: throw IllegalStateException("binding is read before onCreate")

    /** The screen's toolbar, when it has one. */
    open fun toolbarLayout(): ToolbarLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflated = bindingInflater(layoutInflater)
        viewBinding = inflated
        setContentView(inflated.root)
    }
}
