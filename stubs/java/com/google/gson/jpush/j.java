// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.j (Gson's FieldNamingStrategy).
package com.google.gson.jpush;

import java.lang.reflect.Field;

public interface j {

    /** The JSON name of the field. */
    String a(Field field);
}
