package com.tonyodev.fetch2;

import java.util.Map;

/**
 * Stand-in for Fetch2's download record (Fetch2 is not served here).
 */
public class Download {
    private final Request request;
    volatile Status status = Status.QUEUED;
    volatile long downloaded;
    volatile long total = -1;

    Download(Request request) {
        this.request = request;
    }

    /**
     * The download as it stands now, for a listener: later changes do not reach it.
     */
    Download(Download state) {
        this.request = state.request;
        this.status = state.status;
        this.downloaded = state.downloaded;
        this.total = state.total;
    }

    public int getId() {
        return request.getId();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    public Map<String, String> getHeaders() {
        return request.getHeaders();
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Percent done, or -1 while the size is unknown.
     */
    public int getProgress() {
        if (total <= 0) return status == Status.COMPLETED ? 100 : -1;
        return (int) (downloaded * 100 / total);
    }
}
