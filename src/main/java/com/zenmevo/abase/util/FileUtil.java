/*
 * Manages the app's files under a zenmevo folder on external storage, which getAppPath splits into
 * image, voice and file subfolders. The creation helpers make any missing parent folders before
 * making the file. The copy helpers open a stream from a raw resource, an asset or a local file
 * and pass it to copy, which writes it to a newly created destination.
 */
package com.zenmevo.abase.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 应用本地文件：图片、语音等都放在存储卡上的应用目录中
 */
public class FileUtil {

	public static final int FILE_TYPE_VOICE = 1;

	private static final String APP_DIR = "zenmevo";
	private static final String IMAGE_DIR = "image";
	private static final String VOICE_DIR = "voice";
	private static final String FILE_DIR = "file";

	private static String getAppPath(String dir) {
		// For example, the dir image gives <external storage>/zenmevo/image.
		return new File(new File(Environment.getExternalStorageDirectory(), APP_DIR), dir).getAbsolutePath();
	}

	public static boolean checkSDCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String getAppImagePath() {
		return getAppPath(IMAGE_DIR);
	}

	/**
	 * 由网址或文件名得到本地保存路径
	 */
	public static String getAppLocalPath(String urlOrPath) {
		// Keeps the text after the last '/', so a/b/photo.jpg gives .../zenmevo/file/photo.jpg;
		// with no '/', the index is -1 + 1 = 0 and the whole string is kept.
		return new File(getAppPath(FILE_DIR), urlOrPath.substring(urlOrPath.lastIndexOf('/') + 1)).getAbsolutePath();
	}

	/**
	 * 新建一个该类型的文件，失败返回 null
	 */
	public static File createNewFile(int fileType) {
		// The name is the current time in milliseconds, so two calls in the same millisecond get
		// the same path, and the second call returns the existing file.
		File file = createNewFile(getAppPath(VOICE_DIR) + File.separator + System.currentTimeMillis() + ".amr");
		// createNewFile(String) returns the File even when creation failed, so existence is
		// checked here to turn a failure into null.
		return file.exists() ? file : null;
	}

	public static File createNewPngFile() {
		return createNewFile(getAppImagePath() + File.separator + System.currentTimeMillis() + ".png");
	}

	/**
	 * 建出上级目录和文件；文件已存在时直接返回
	 */
	public static File createNewFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			// Parent folders are made first because createNewFile fails when they are missing.
			file.getParentFile().mkdirs();
			try {
				file.createNewFile();
			} catch (IOException e) {
				// The error is only printed; callers see the failure through exists().
				e.printStackTrace();
			}
		}
		return file;
	}

	public static boolean exists(String path) {
		// Paths that StrUtil.isEmpty rejects give false without touching the file system.
		return !StrUtil.isEmpty(path) && new File(path).exists();
	}

	public static boolean delete(String path) {
		// Returns false both for a missing file and for a failed delete.
		return exists(path) && new File(path).delete();
	}

	/**
	 * 字符串是一个存在的资源 id
	 */
	public static boolean isResourceFile(Context context, String resId) {
		// Non-numeric text is rejected before any parsing.
		if (!StrUtil.isNumeric(resId)) {
			return false;
		}
		try {
			// getResourceName throws NotFoundException for an id with no resource, and
			// NumberFormatException covers numbers too large for an int.
			context.getResources().getResourceName(Integer.parseInt(resId));
			return true;
		} catch (NumberFormatException | Resources.NotFoundException e) {
			return false;
		}
	}

	public static boolean isAssetFile(Context context, String name) {
		if (StrUtil.isEmpty(name)) {
			return false;
		}
		try {
			// Opening the asset proves that it exists; the stream is closed right away.
			context.getAssets().open(name).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean isLocalCommonFile(String path) {
		return !StrUtil.isEmpty(path) && new File(path).isFile();
	}

	public static boolean copyResourceFile(Context context, String destPath, String resId) {
		try {
			// A non-numeric id or an unknown resource gives false rather than an exception.
			return copy(context.getResources().openRawResource(Integer.parseInt(resId)), destPath);
		} catch (NumberFormatException | Resources.NotFoundException e) {
			return false;
		}
	}

	public static boolean copyAssetFile(Context context, String destPath, String assetName) {
		try {
			return copy(context.getAssets().open(assetName), destPath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 复制成功返回目标路径，否则返回 null
	 */
	public static String copyLocalFile(String destPath, String srcPath) {
		try {
			// A missing source throws FileNotFoundException, which is an IOException, and gives
			// null.
			return copy(new FileInputStream(srcPath), destPath) ? destPath : null;
		} catch (IOException e) {
			return null;
		}
	}

	public static String androidResourceID2Path(Context context, int resId) {
		// Builds the android.resource URI form: the package name, then the numeric id.
		return "android.resource://" + context.getPackageName() + "/" + resId;
	}

	private static boolean copy(InputStream is, String destPath) {
		OutputStream os = null;
		try {
			// createNewFile makes the parent folders, and FileOutputStream then truncates any
			// existing content.
			os = new FileOutputStream(createNewFile(destPath));
			// Copies in 4096-byte chunks until read returns -1 at the end of the stream.
			byte[] buf = new byte[4096];
			int len;
			while ((len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
			}
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				// The input stream is closed on every path, whether the copy succeeded or failed.
				is.close();
				if (os != null) {
					os.close();
				}
			} catch (IOException e) {
			}
		}
	}
}
