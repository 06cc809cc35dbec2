/*
 * Holds one row of the VIDEO_OFFLINE table: a nullable Long id plus title, identifier and url
 * strings, filled either through the four-argument constructor or through the setters when
 * VideoOfflineDao reads a cursor.
 */
package com.weldanex.kipinmobile.data.db.model;

/**
 * Entity mapped to table "VIDEO_OFFLINE", in the form greenDAO generates.
 */
public class VideoOffline {

    /**
     * A null id marks a row not yet stored: VideoOfflineDao then leaves _id unbound and, after the
     * insert, writes the row id SQLite assigned back here.
     */
    private Long id;
    private String title;
    private String identifier;
    private String url;

    public VideoOffline(Long id, String title, String identifier, String url) {
        this.id = id;
        this.title = title;
        this.identifier = identifier;
        this.url = url;
    }

    public VideoOffline() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
