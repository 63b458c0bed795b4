package com.didichuxing.foundation.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Finds the type argument a listener gives its generic listener interface. */
public final class TypeResolver {

    private TypeResolver() {
    }

    /**
     * The first type argument of the first parameterized interface that the listener's class or
     * one of its superclasses declares; Object when there is none.
     */
    public static Type resolveType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
