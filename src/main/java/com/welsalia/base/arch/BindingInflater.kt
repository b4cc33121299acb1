/*
 * Inflates a data binding when only the owner's class says which binding to use. It walks the
 * superclass chain to the first generic type argument that is a ViewDataBinding class, turns that
 * class name into a layout name, and looks up the layout by name.
 */
package com.welsalia.base.arch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
fun <VB : ViewDataBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type = owner.javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            val cls = type.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it)
            } as Class<*>?
            if (cls != null) {
                // Reverses the binding naming rule: FragmentHomeBinding drops "Binding", gets an
                // underscore before each capital that follows a lowercase letter or digit, and is
                // lowercased to fragment_home.
                val name = cls.simpleName.removeSuffix("Binding").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
                val context = inflater.context
                // getIdentifier returns 0 when no layout has that name.
                val layoutId = context.resources.getIdentifier(name, "layout", context.packageName)
                return DataBindingUtil.inflate(inflater, layoutId, parent, false)
            }
            // This parameterized type has no binding argument, so the search continues from its
            // raw class's superclass.
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    // Reached when no class in the chain has a binding type argument.
    throw IllegalStateException("no binding type on ${owner.javaClass.name}")
}
