// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.internal.a.r (the bound field q makes for each field).
package com.google.gson.jpush.internal.a;

import com.google.gson.jpush.a.a_2;
import com.google.gson.jpush.k;

import java.lang.reflect.Field;

final class r extends t {

    r(q factory, String name, boolean serialize, boolean deserialize, k context, Field field,
            a_2<?> fieldType, boolean isPrimitive) {
        super(name);
    }
}
