// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.annotations.b (Gson's JsonAdapter annotation).
// q only checks whether a field carries it, so it has no members here.
package com.google.gson.jpush.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface b {
}
