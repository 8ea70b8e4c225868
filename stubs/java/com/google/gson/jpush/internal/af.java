// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.af (Gson's Primitives).
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class af {

    /** Whether the type is a primitive class such as int. */
    public static boolean a(Type type) {
        return type instanceof Class && ((Class<?>) type).isPrimitive();
    }
}
