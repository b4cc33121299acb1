package com.welsalia.base.arch

import android.view.LayoutInflater
import android.view.ViewGroup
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
                return cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, parent, false) as VB
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    throw IllegalStateException("no binding type on ${owner.javaClass.name}")
}
