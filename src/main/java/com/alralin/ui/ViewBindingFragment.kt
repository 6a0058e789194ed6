package com.alralin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is a view binding: the subclass names the binding's inflate function,
 * onCreateView inflates it, and the binding is dropped when the view is destroyed.
 */
abstract class ViewBindingFragment<VB : ViewBinding> : Fragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    private var viewBinding: VB? = null

    /** The fragment's binding; only readable between onCreateView and onDestroyView. */
    protected val binding: VB
        get() = viewBinding ?: throw IllegalStateException("binding is read outside the view's lifetime")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = bindingInflater(inflater, container, false)
        viewBinding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
