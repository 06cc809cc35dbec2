/*
 * Pairs a display title with a VideoOffline record as a DisplayableItem; the constructor stores
 * both references as given and checks neither for null.
 */
package com.weldanex.kipinmobile.models;

import com.weldanex.kipinmobile.data.db.model.VideoOffline;

public class VideoItem implements DisplayableItem {

    private String title;

    private VideoOffline dbVideo;

    public VideoItem (String title, VideoOffline dbVideo) {
        this.title = title;
        this.dbVideo = dbVideo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoOffline getDbVideo() {
        return dbVideo;
    }

    public void setDbVideo(VideoOffline dbVideo) {
        this.dbVideo = dbVideo;
    }
}
