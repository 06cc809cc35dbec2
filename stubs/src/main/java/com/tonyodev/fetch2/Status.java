package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's download states (Fetch2 is not served here).
 */
public enum Status {
    QUEUED, DOWNLOADING, COMPLETED, FAILED, REMOVED
}
