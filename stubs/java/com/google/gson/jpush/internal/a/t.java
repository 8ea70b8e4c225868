// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.a.t (Gson's reflective bound field).
package com.google.gson.jpush.internal.a;

abstract class t {

    /** The JSON name of the field. */
    final String g;

    t(String g) {
        this.g = g;
    }
}
