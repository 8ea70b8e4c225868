// Stand-in for the push SDK's shaded Gson type com.google.gson.jpush.b.a_2 (Gson's JSON reader).
// Only the members that b.b uses; nothing in this build runs them.
package com.google.gson.jpush.b;

public abstract class a_2 {

    /** Code of the token peeked and not yet consumed; 0 when none is peeked. */
    int i;

    /** The next token; callers only put it into a message. */
    public abstract Object f();

    /** A position in the input; callers only put it into a message. */
    public abstract Object u();

    /** A position in the input; callers only put it into a message. */
    public abstract Object q();

    /** Peeks the next token and returns its code. */
    static int access$3200(a_2 reader) {
        throw new UnsupportedOperationException("stand-in");
    }

    /** A position in the input; callers only put it into a message. */
    static Object access$3300(a_2 reader) {
        throw new UnsupportedOperationException("stand-in");
    }
}
