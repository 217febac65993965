/*
 * Holds one video string, which stays null until setVideo assigns it.
 */
package com.caltevo.aceexam.activity.modal;

public class VideoModel {
    String video;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
