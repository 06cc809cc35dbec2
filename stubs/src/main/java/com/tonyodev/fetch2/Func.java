package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's callback type (Fetch2 is not served here).
 */
public interface Func<T> {
    void call(T t);
}
