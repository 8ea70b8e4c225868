// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.ae (Gson's ObjectConstructor).
// q only passes it on, so it has no members here.
package com.google.gson.jpush.internal;

public interface ae<T> {
}
