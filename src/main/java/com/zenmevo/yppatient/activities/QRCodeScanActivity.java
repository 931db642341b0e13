/*
 * Lets the user photograph a doctor's QR code and returns its decoded text to the caller. The
 * camera opens on first creation and again from the button. The returned bitmap is copied into an
 * ARGB pixel array and read with ZXing's QRCodeReader. A readable code sets RESULT_OK with the
 * text under DOCTOR_URL and finishes. A cancelled capture is ignored, and an unreadable photo
 * shows a toast and leaves the screen open for another try.
 */
package com.zenmevo.yppatient.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.yppatient.R;
import com.linsh.utilseverywhere.UnitConverseUtils;

/**
 * 扫描医生二维码：用相机拍照，从照片中识别二维码，识别出的内容以 {@link #DOCTOR_URL} 返回
 */
public class QRCodeScanActivity extends BaseActivity {
    public static final String DOCTOR_URL = "QRCodeScanActivity.doctor_url";
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;

    public static void startActivity(Activity activity, int requestCode) {
        // The caller picks the request code and reads DOCTOR_URL from the result intent in its own
        // onActivityResult.
        activity.startActivityForResult(new Intent(activity, QRCodeScanActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubContentView(R.layout.activity_qrcode_scan);
        findViewById(R.id.activity_qrcode_scan_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        // Skipped when recreated from saved state, so a rotation or restore does not open the
        // camera a second time.
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    @Override
    public void initTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
        setRightLayoutVisibility(View.GONE);
        setCenterLayoutVisibility(View.GONE);
        setLeftLayoutVisibility(View.VISIBLE);
        setLeftLayout(R.mipmap.navagation_icon_back, R.string.qrcode_scan, UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_17)));
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void takePhoto() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, cancelled captures and empty results all return early, and
        // the screen stays open.
        if (requestCode != REQUEST_CODE_TAKE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Without an output file, the camera app returns only a small thumbnail bitmap in the
        // "data" extra, and that thumbnail is all that gets decoded.
        String text = decode((Bitmap) data.getParcelableExtra("data"));
        if (text == null) {
            showToastShort(R.string.qrcode_not_found);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(DOCTOR_URL, text));
        finish();
    }

    /**
     * @return 二维码内容，照片为空或没有识别出二维码时为null
     */
    private String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Holds one int per pixel in ARGB form with a row stride equal to the width; for example,
        // a 160x120 thumbnail gives 19,200 entries.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns luminance into black and white before the reader looks for a
            // single QR code. ReaderException covers the not-found, checksum and format failures,
            // and each of them yields null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
