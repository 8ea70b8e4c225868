// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.al (Gson's TypeAdapter).
// q only passes adapters around, so it has no members here.
package com.google.gson.jpush;

public abstract class al<T> {
}
