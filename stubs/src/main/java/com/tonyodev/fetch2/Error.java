package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's error codes (Fetch2 is not served here).
 */
public enum Error {
    REQUEST_ALREADY_EXIST(1),
    FETCH_ALREADY_CLOSED(5);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
