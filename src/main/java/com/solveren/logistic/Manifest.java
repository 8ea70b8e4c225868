/*
 * Holds the name of the app's custom JPush message permission as a string constant.
 */
package com.solveren.logistic;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.solveren.logistic.permission.JPUSH_MESSAGE";
    }
}
