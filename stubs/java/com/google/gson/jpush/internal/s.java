// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.s (Gson's Excluder).
package com.google.gson.jpush.internal;

import java.lang.reflect.Field;

public abstract class s {

    /** Whether fields of this class are left out when serializing (true) or deserializing (false). */
    public abstract boolean a(Class<?> clazz, boolean serialize);

    /** Whether this field is left out when serializing (true) or deserializing (false). */
    public abstract boolean a(Field field, boolean serialize);
}
