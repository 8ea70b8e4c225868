// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.am (Gson's TypeAdapterFactory).
package com.google.gson.jpush;

import com.google.gson.jpush.a.a_2;

public interface am {

    /** The adapter for the type, or null when this factory does not handle it. */
    <T> al<T> a(k context, a_2<T> type);
}
