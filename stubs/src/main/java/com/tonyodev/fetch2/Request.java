package com.tonyodev.fetch2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Fetch2's request (Fetch2 is not served here): a URL, the file to write and the
 * headers sent with it.
 */
public class Request {
    private final String url;
    private final String file;
    private final Map<String, String> headers = new HashMap<>();

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getId() {
        return (url + file).hashCode();
    }

    @Override
    public String toString() {
        return "Request(url=" + url + ", file=" + file + ", headers=" + headers + ")";
    }
}
