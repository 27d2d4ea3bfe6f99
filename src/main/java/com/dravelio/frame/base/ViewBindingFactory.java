/*
 * bindingClass walks from the runtime class up through its superclasses and checks each generic
 * superclass's type arguments. inflate then calls the generated static inflate(LayoutInflater,
 * ViewGroup, boolean) reflectively. Both failure paths throw IllegalStateException.
 */
package com.dravelio.frame.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the binding named by the first ViewBinding type argument that a screen class or one of
 * its superclasses gives its base class, through the binding's static inflate method.
 */
final class ViewBindingFactory {

    private ViewBindingFactory() {
    }

    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> screen, LayoutInflater inflater,
            ViewGroup parent) {
        Class<VB> type = bindingClass(screen);
        try {
            // The method is static, so invoke takes a null receiver; false leaves attaching the
            // root to the caller.
            return (VB) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> Class<VB> bindingClass(Class<?> screen) {
        // Type variables such as VB in Foo<VB> extends BaseVbActivity<VB> are not Class instances
        // and are skipped. For a subclass that gives no type arguments, its generic superclass is
        // a plain Class, so the loop moves on to the next class up.
        for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    // The first matching argument wins, so if a class has two binding arguments
                    // the earlier one is used.
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<VB>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException(screen.getName() + " names no ViewBinding type");
    }
}
