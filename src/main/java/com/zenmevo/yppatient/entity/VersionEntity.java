/*
 * Read-only holder for version data: the outer object wraps a single Version, reached through
 * getVerison, whose getters return code, name, content, url and the isforce int exactly as stored;
 * with no setters or defaults, unset fields read as 0 or null.
 */
package com.zenmevo.yppatient.entity;

/**
 * 版本信息
 */
public class VersionEntity {
    private Version verison;

    public Version getVerison() {
        return verison;
    }

    public static class Version {
        private int versioncode;
        private String versionname;
        private String content;
        private String url;
        private int isforce;

        public int getVersioncode() {
            return versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public int getIsforce() {
            return isforce;
        }
    }
}
