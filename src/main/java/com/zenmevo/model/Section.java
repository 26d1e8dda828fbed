package com.zenmevo.model;

/**
 * One video of a group. A titleFlag of 1 means its row shows the title.
 */
public class Section {
    String title;
    int titleFlag;
    String videoId;

    public Section(String title, int titleFlag, String videoId) {
        this.title = title;
        this.titleFlag = titleFlag;
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleFlag() {
        return titleFlag;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Text for logs. A null title prints as "null".
     */
    public String getInfo() {
        return "Video " + videoId + " titleFlag " + titleFlag + " title " + title;
    }
}
