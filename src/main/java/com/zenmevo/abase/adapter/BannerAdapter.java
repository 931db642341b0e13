/*
 * Read-only view of one banner entry: an int type, image and share-image URIs, a target URL,
 * title, description and summary.
 */
package com.zenmevo.abase.adapter;

public interface BannerAdapter {

    public abstract int getType();

    public abstract String getImageUri();

    public abstract String getUrl();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getShareImageUri();

    public abstract String getSummary();

}
