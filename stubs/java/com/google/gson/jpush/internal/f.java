// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.f (Gson's ConstructorConstructor).
package com.google.gson.jpush.internal;

import com.google.gson.jpush.a.a_2;

public abstract class f {

    /** The constructor for instances of the type. */
    public abstract <T> ae<T> a(a_2<T> type);
}
