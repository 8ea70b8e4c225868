// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.b (Gson's $Gson$Types).
package com.google.gson.jpush.internal;

import java.lang.reflect.Type;

public final class b {

    /** Resolves toResolve as seen from the context type with the given raw class. */
    public static Type a(Type context, Class<?> contextRawType, Type toResolve) {
        throw new UnsupportedOperationException("stand-in");
    }
}
