// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.u (Gson's internal access to the JSON reader).
package com.google.gson.jpush.internal;

import com.google.gson.jpush.b.a_2;

public abstract class u {

    /** Lets the reader read a pending object name as a string value. */
    public abstract void a(a_2 reader);
}
