/*
 * Predicate deciding whether a value of type T is accepted.
 */
package com.zenmevo.abase.Interface;

public interface CommonFilter<T> {

    public abstract boolean accept(T t);

}
