/*
 * Declares an empty public class with no fields or methods of its own.
 */
package com.solveren.logistic.data;

public class BaseBean {
}
