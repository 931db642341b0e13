// Stand-in for com.yuyh.library.imgsel.config.ISListConfig (ImageSelector, not served by Maven Central).
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/** How the picture list looks and what it lets the user pick. */
public class ISListConfig implements Serializable {
    /**
     * In this stub every field starts at the Java default (false, 0 or null) until a Builder
     * method sets it. The library's own config starts some fields from set defaults, such as a
     * maxNum of 9.
     */
    public boolean multiSelect, rememberSelected, needCrop, needCamera;
    public int btnBgColor, btnTextColor, statusBarColor, backResId, titleColor, titleBgColor;
    public String title;
    public int aspectX, aspectY, outputX, outputY;
    public int maxNum;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean value) {
            config.multiSelect = value;
            return this;
        }

        public Builder rememberSelected(boolean value) {
            config.rememberSelected = value;
            return this;
        }

        public Builder btnBgColor(int value) {
            config.btnBgColor = value;
            return this;
        }

        public Builder btnTextColor(int value) {
            config.btnTextColor = value;
            return this;
        }

        public Builder statusBarColor(int value) {
            config.statusBarColor = value;
            return this;
        }

        public Builder backResId(int value) {
            config.backResId = value;
            return this;
        }

        public Builder title(String value) {
            config.title = value;
            return this;
        }

        public Builder titleColor(int value) {
            config.titleColor = value;
            return this;
        }

        public Builder titleBgColor(int value) {
            config.titleBgColor = value;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder needCrop(boolean value) {
            config.needCrop = value;
            return this;
        }

        public Builder needCamera(boolean value) {
            config.needCamera = value;
            return this;
        }

        public Builder maxNum(int value) {
            config.maxNum = value;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
