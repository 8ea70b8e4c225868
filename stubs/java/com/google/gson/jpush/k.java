// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.k (the Gson object itself).
package com.google.gson.jpush;

import com.google.gson.jpush.a.a_2;

public abstract class k {

    /** The adapter for the type. */
    public abstract <T> al<T> a(a_2<T> type);
}
