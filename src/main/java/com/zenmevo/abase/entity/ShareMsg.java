/*
 * Holds a share's title, summary, image address and link, and flattens them into a Parcel so they
 * can be passed between Android components.
 */
package com.zenmevo.abase.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容
 */
public class ShareMsg implements Parcelable {

	private String title;
	private String summary;
	private String imageUrl;
	private String url;

	public ShareMsg(String title, String summary, String imageUrl, String url) {
		this.title = title;
		this.summary = summary;
		this.imageUrl = imageUrl;
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * No file descriptors are written, so the flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in CREATOR, whose four readString calls run
		// left to right into the constructor's title, summary, imageUrl and url parameters.
		dest.writeString(title);
		dest.writeString(summary);
		dest.writeString(imageUrl);
		dest.writeString(url);
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild the object from a Parcel.
	 */
	public static final Creator<ShareMsg> CREATOR = new Creator<ShareMsg>() {
		@Override
		public ShareMsg createFromParcel(Parcel source) {
			return new ShareMsg(source.readString(), source.readString(), source.readString(), source.readString());
		}

		@Override
		public ShareMsg[] newArray(int size) {
			return new ShareMsg[size];
		}
	};
}
