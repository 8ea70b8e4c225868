// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.a.s (Gson's reflective type adapter).
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.al;
import com.google.gson.jpush.internal.ae;

import java.util.Map;

final class s<T> extends al<T> {

    private final ae<T> constructor;
    private final Map<String, t> boundFields;

    s(ae<T> constructor, Map<String, t> boundFields, byte unused) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }
}
