// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.a.g (Gson's JsonAdapter annotation factory).
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.a.a_2;
import com.google.gson.jpush.al;
import com.google.gson.jpush.internal.f;
import com.google.gson.jpush.k;

public final class g {

    /** The adapter the annotation names, or null when it yields none. */
    static al<?> a(f constructorConstructor, k context, a_2<?> type,
            com.google.gson.jpush.annotations.b annotation) {
        throw new UnsupportedOperationException("stand-in");
    }
}
