// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.a.h (Gson's reader over a JSON element tree).
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.b.a_2;

public abstract class h extends a_2 {

    /** Turns a pending object name into a string value. */
    public abstract void o();
}
