// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.a.a_2 (Gson's TypeToken).
package com.google.gson.jpush.a;

import java.lang.reflect.Type;

public abstract class a_2<T> {

    /** The raw class of the type. */
    public abstract Class<? super T> a();

    /** The type itself. */
    public abstract Type b();

    /** The token for a type. */
    public static a_2<?> a(Type type) {
        throw new UnsupportedOperationException("stand-in");
    }
}
