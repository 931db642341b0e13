/*
 * Holds the two resource ids for one entry of the more-options panel, an image and a description.
 */
package com.zenmevo.abase.session;

public class SessionMoreItem {

    private int mImageResID;
    private int mDescriptionResID;

    public SessionMoreItem(int imageResID, int descriptionResID) {
        mImageResID = imageResID;
        mDescriptionResID = descriptionResID;
    }

    public int getImageResID() {
        return mImageResID;
    }

    public void setImageResID(int imageResID) {
        mImageResID = imageResID;
    }

    /**
     * Returns the description's resource id, not resolved text.
     */
    public int getDescription() {
        return mDescriptionResID;
    }

    public void setDescription(int descriptionResID) {
        mDescriptionResID = descriptionResID;
    }
}
