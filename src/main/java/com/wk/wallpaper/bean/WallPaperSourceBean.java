/*
 * The outer type and RecordsBean are Serializable, so a record can be passed as a Serializable
 * intent extra; RecordsBean is a plain mutable bean with a getter and setter for each field.
 */
package com.wk.wallpaper.bean;

import java.io.Serializable;

public class WallPaperSourceBean implements Serializable {

    /** One local image or video: sourceUrl is the file path, sourceUrlSmall what its thumbnail loads from. */
    public static class RecordsBean implements Serializable {
        /**
         * Null until set; LocalSetActivity and VideoPlayView read it as a file path.
         */
        private String sourceUrl;
        private String sourceUrlSmall;
        private String title;
        /**
         * Video length in milliseconds as read from MediaStore; stays 0 for images.
         */
        private long duration;
        /**
         * False until setSelected is called.
         */
        private boolean selected;

        public String getSourceUrl() {
            return sourceUrl;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        public String getSourceUrlSmall() {
            return sourceUrlSmall;
        }

        public void setSourceUrlSmall(String sourceUrlSmall) {
            this.sourceUrlSmall = sourceUrlSmall;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
