// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.annotations.c (Gson's SerializedName annotation).
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface c {

    /** The JSON name of the field. */
    String a();

    /** Other JSON names accepted when reading. */
    String[] b() default {};
}
