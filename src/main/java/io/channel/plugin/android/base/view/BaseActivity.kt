/*
 * onCreate sets the SDK theme, builds the binding and shows its root, and only then hands control
 * to the subclass. Binder calls go to a private Binders, and onDestroy unbinds them before the
 * activity is torn down.
 */
package io.channel.plugin.android.base.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.bind.Binders
import java.lang.reflect.ParameterizedType

/**
 * An SDK activity shown through its view binding (made from the binding class the subclass names);
 * onActivityCreate returning false closes it at once.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity(), BinderOwner {
    private val binders = Binders()

    lateinit var binding: B
        private set

    protected open fun initBinding(): B {
        // Reads the first type argument of the class that extends BaseActivity directly. For
        // example, ChatActivity : BaseActivity<ChatBinding> gives ChatBinding. The argument must
        // be a concrete class for the cast to hold.
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclassOf() as ParameterizedType).actualTypeArguments[0] as Class<B>
        // View binding classes have a static inflate(LayoutInflater) method, so the call passes
        // null as its receiver.
        @Suppress("UNCHECKED_CAST")
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as B
    }

    abstract fun onActivityCreate(savedInstanceState: Bundle?): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.ch_plugin_theme)
        super.onCreate(savedInstanceState)
        // The binding is ready before onActivityCreate runs, so subclasses can use it there.
        binding = initBinding()
        setContentView(binding.root)
        if (!onActivityCreate(savedInstanceState)) {
            finish()
        }
    }

    override fun addBinder(binder: Binder, action: BindAction?) {
        binders.addBinder(binder, action)
    }

    fun isRunning(action: BindAction): Boolean = binders.isRunning(action)

    fun unbind(action: BindAction) {
        binders.unbind(action)
    }

    override fun onDestroy() {
        binders.unbindAll()
        super.onDestroy()
    }

    private fun Class<*>.genericSuperclassOf(): java.lang.reflect.Type {
        var type: Class<*> = this
        // Walks up past any intermediate subclasses. For C : B and B : BaseActivity<X>, the loop
        // stops at B, whose generic superclass carries X.
        while (type.superclass != BaseActivity::class.java) {
            type = type.superclass
        }
        return type.genericSuperclass
    }
}
