/*
 * Maps caller-chosen tags to newly created PNG files in one lazily built shared instance, so a
 * file made under a tag can later be fetched, or turned into an absolute path, by that tag.
 */
package com.zenmevo.abase.util;

import com.zenmevo.abase.common.GKLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 该工具类是用来创建以及管理多张照片，按标签保存照片文件。
 */
public class PhotoFileUtil {
	public static final String TAG = "PhotoFileUtil";

	private Map<String, File> mPhotoFileList = new HashMap<>();
	private static PhotoFileUtil mInstance;

	private PhotoFileUtil() {
	}

	public static PhotoFileUtil getInstance() {
		if (mInstance == null) {
			mInstance = new PhotoFileUtil();
		}
		return mInstance;
	}

	public File createPhotoFile(String photoTag) {
		File file = FileUtil.createNewPngFile();
		// A repeated tag replaces the earlier file in the map.
		mPhotoFileList.put(photoTag, file);
		GKLog.e(TAG + "look for null", file + "==createPhotoFile===");
		return file;
	}

	public File getPhotoFile(String photoTag) {
		return mPhotoFileList.get(photoTag);
	}

	public String getPhotoFilePath(String photoTag) {
		// Stays null for a tag that was never registered.
		String result = null;
		File file = getPhotoFile(photoTag);
		if (file != null) {
			result = file.getAbsolutePath();
		}
		return result;
	}
}
