package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's error codes (Fetch2 is not served here).
 */
public enum Error {
    NONE(-1),
    UNKNOWN(0),
    REQUEST_ALREADY_EXIST(1),
    CONNECTION_TIMED_OUT(2),
    HTTP_NOT_FOUND(3),
    WRITE_PERMISSION_DENIED(4),
    FETCH_ALREADY_CLOSED(5);

    private final int value;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
