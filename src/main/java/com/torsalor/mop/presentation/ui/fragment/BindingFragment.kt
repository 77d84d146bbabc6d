/*
 * Inflates a data-binding layout by id and hands it out as the subclass's binding type.
 */
package com.torsalor.mop.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the data-binding layout [layoutId]; [binding] holds it from
 * onCreateView on.
 */
abstract class BindingFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B

    abstract val layoutId: Int

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The unchecked cast cannot fail here, so B must be the binding class of layoutId;
        // container only supplies layout params and the view is not attached to it.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false) as B
        return binding.root
    }
}
