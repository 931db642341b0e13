/*
 * Loads, downsamples, recompresses and copies photos, and launches the gallery picker, camera and
 * crop activities whose results come back to it. A picked image returns through
 * responseSelectPhoto, which resolves the Uri to a file path and passes it to saveImageAs.
 * saveImageAs derives an app-local destination and either copies the file or compresses it in two
 * steps: compress(String) decodes a sampled Bitmap, then compress(Bitmap, String) lowers JPEG
 * quality until the bytes fit MAX_IMAGE_SIZE. The Bitmap handed to that second step is recycled
 * and unusable afterwards.
 */
package com.zenmevo.abase.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.zenmevo.abase.common.GKLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtil {
    /**
     * Default request codes: the shorter requestSelectPhoto and requestTakePhoto overloads pass
     * SELECT_PHOTO and TAKE_PHOTO, so onActivityResult can compare against them.
     */
    public static final int SELECT_PHOTO = 10000;
    public static final int TAKE_PHOTO = 10001;
    public static final int CROP_PHOTO = 10002;

    /**
     * Target byte size (61440) for the JPEG written by compress(Bitmap, String); it is a goal, not
     * a cap, because the quality loop also ends after quality 0.
     */
    private static final int MAX_IMAGE_SIZE = 60 * 1024; // 60k
    /**
     * Landscape width limit and portrait height limit used to choose the sample size. The quotient
     * is truncated, so a landscape image 900 pixels wide gives 900/480 = 1.875, truncated to 1,
     * and is not downsampled.
     */
    private static final float MAX_IMAGE_WIDTH = 480f;
    private static final float MAX_IMAGE_HEIGHT = 800f;

    /**************************** 图片压缩 ***********************/
    public static Bitmap compress(final String srcImgPath) {
        // 得到图片的宽，高
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcImgPath, opts);
        calculateInSampleSize(opts);
        // Must be cleared before the real decode, which would otherwise again return no pixels;
        // the result is null if the file cannot be decoded.
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcImgPath, opts);

        return bitmap;
    }

    /**
     * Landscape images wider than 480 use width/480 and portrait images taller than 800 use
     * height/800, truncated to int: 1920x1080 gives 4, and 1080x1920 gives 2.4, so 2. Square
     * images match neither branch and keep 1 whatever their size.
     */
    private static void calculateInSampleSize(BitmapFactory.Options opts) {
        int scale = 1;
        if (opts.outWidth > opts.outHeight && opts.outWidth > MAX_IMAGE_WIDTH) {
            scale = (int) (opts.outWidth / MAX_IMAGE_WIDTH);
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > MAX_IMAGE_HEIGHT) {
            scale = (int) (opts.outHeight / MAX_IMAGE_HEIGHT);
        }
        if (scale <= 0) {
            scale = 1;
        }

        opts.inSampleSize = scale;
    }

    /**
     * Returns null when srcImgPath cannot be decoded, since the Bitmap overload returns null for a
     * null bitmap.
     */
    public static String compress(final String srcImgPath, final String destImgPath) {
        return compress(compress(srcImgPath), destImgPath);
    }

    /**
     * Returns null only for a null bitmap; if creating or writing the file throws, the exception
     * is printed and destImgPath is still returned.
     */
    public static String compress(Bitmap bitmap, final String destImgPath) {
        if (bitmap == null)
            return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Tries qualities 100, 90 and so on down to 0, at most 11 encodes. options is lowered
        // after each encode, so after quality 0 it is -10 and the loop ends even if the bytes
        // still exceed MAX_IMAGE_SIZE. If quality 70 is the first to yield 58 KB, under 60 KB, the
        // loop stops and those bytes are written.
        do {
            // 重置baos即让下一次的写入覆盖之前的内容
            baos.reset();
            //压缩options%，把压缩后的数据存放到baos中
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            //每次都减少10
            options -= 10;
            //如果压缩后图片大小大于MAX_IMAGE_SIZE并且options>=0
        } while (baos.toByteArray().length > MAX_IMAGE_SIZE && options >= 0);

        FileOutputStream fos = null;
        try {
            File destImgFile = FileUtil.createNewFile(destImgPath);
            fos = new FileOutputStream(destImgFile);

            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Recycled on success and failure alike, so the caller must not draw or reuse the
                // Bitmap after this call.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                if (fos != null)
                    fos.close();

                if (baos != null)
                    baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return destImgPath;
    }

    /**************************** 图库选择 ***********************/

    /**
     * 保存png图片
     * <p/>
     * 保存到cameraFile指定的文件中
     *
     * @param cameraFile
     */
    public static void saveBitmap(File cameraFile, Bitmap mBitmap) {
        // A null bitmap is a no-op, and unlike compress this method leaves the bitmap unrecycled.
        if (mBitmap == null) {
            return;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cameraFile);
            // The quality value is ignored for PNG, which is lossless.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 0, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void requestSelectPhoto(Activity activity, int requestCode) {
        Intent choosePhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(choosePhoto, requestCode);
    }

    public static void requestSelectPhoto(Fragment fragment, int requestCode) {
        Intent choosePhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(choosePhoto, requestCode);
    }

    public static void requestSelectPhoto(Activity activity) {
        requestSelectPhoto(activity, SELECT_PHOTO);
    }

    /**
     * A content Uri is resolved through the DATA column of the first row of its query, and a file
     * Uri gives its path directly. Any other scheme leaves the path null. The path then goes to
     * saveImageAs.
     */
    public static String responseSelectPhoto(Activity activity, Intent data, boolean isCompress) {
        Uri uri = data.getData();
        String selectedImage = null;
        if (uri != null) {
            if (uri.getScheme().contentEquals("content")) {
                Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            if (idx >= 0) {
                                selectedImage = cursor.getString(idx);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } else if (uri.getScheme().contentEquals("file")) {
                selectedImage = uri.getPath();
            }
        }

        return saveImageAs(selectedImage, isCompress);
    }

    public static String responseSelectPhoto(Activity activity, Intent data) {
        return responseSelectPhoto(activity, data, false);
    }

    /**************************** 拍照 ***********************/
    public static void requestTakePhoto(Activity activity, int requestCode, File destFile) {
        GKLog.e("look for null", destFile + "==requestTakePhoto===");
        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full-size photo to destFile rather than return
        // it in the result Intent.
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(destFile));
        takePhoto.putExtra("android.intent.extra.screenOrientation", 2);
        activity.startActivityForResult(takePhoto, requestCode);
    }

    public static void requestTakePhoto(Fragment fragment, int requestCode, File destFile) {
        GKLog.e("look for null", destFile + "==requestTakePhoto===");
        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(destFile));
        takePhoto.putExtra("android.intent.extra.screenOrientation", 2);
        fragment.startActivityForResult(takePhoto, requestCode);
    }


    public static void requestTakePhoto(Activity activity, File destFileName) {
        requestTakePhoto(activity, TAKE_PHOTO, destFileName);
    }

    /**************************** 裁切 ***********************/
    public static void cropPhoto(Activity activity, File destFile, int destImgLength, int destImgWidth, int requestCode) {
        // Asks for a square 1:1 crop whose output is destImgLength by destImgWidth pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", destImgLength);
        intent.putExtra("outputY", destImgWidth);
        intent.putExtra("scale", true);
        // 设置了输出地址
        if (destFile != null) {
            //裁剪图片保存地址
            final Uri fromFile = Uri.fromFile(destFile);
            // Input and EXTRA_OUTPUT are the same Uri, so the crop reads destFile and overwrites
            // it with the result.
            intent.setDataAndType(fromFile, "image/*");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fromFile);
            intent.putExtra("return-data", false);
        }
        // 不设置输出地址则直接通过onActivityResult的data参数返回Bitmap
        else {
            intent.setDataAndType(null, "image/*");
            intent.putExtra("return-data", true);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns null unless destImagePath already exists. With isCompress, srcImgPath is decoded and
     * recompressed into that file, giving null if decoding fails. Otherwise FileUtil.copyLocalFile
     * is called unless both paths are equal, and its result is returned.
     */
    public static String saveImageAs(String destImagePath, String srcImgPath, boolean isCompress) {
        File destImgFile = new File(destImagePath);
        if (destImgFile != null && destImgFile.exists()) {
            if (isCompress) {
                destImagePath = compress(compress(srcImgPath), destImagePath);
            } else {
                if (!srcImgPath.equals(destImagePath)) {
                    destImagePath = FileUtil.copyLocalFile(destImagePath, srcImgPath);
                }
            }

            return destImagePath;
        }

        return null;
    }

    public static String saveImageAs(String srcImgPath, boolean isCompress) {
        String destImagePath = FileUtil.getAppLocalPath(srcImgPath);
        // Created first because the three-argument overload returns null unless the destination
        // exists.
        FileUtil.createNewFile(destImagePath);

        return saveImageAs(destImagePath, srcImgPath, isCompress);
    }

    /**
     * Each path is saved independently and null results are dropped, so the list may be shorter
     * than the input and positions need not match; a null input gives an empty list.
     */
    public static ArrayList<String> saveImageAs(List<String> srcImgPaths, boolean isCompress) {
        ArrayList<String> result = new ArrayList<>();
        if (srcImgPaths == null)
            return result;

        for (String fileName : srcImgPaths) {
            String destImgPath = PhotoUtil.saveImageAs(fileName, isCompress);
            if (destImgPath != null) {
                result.add(destImgPath);
            }
        }

        return result;
    }
}
