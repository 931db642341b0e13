// Stands in for the device camera app that answers MediaStore.ACTION_IMAGE_CAPTURE: it "photographs" a QR code.
package stubs.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class CameraStandIn {

    /**
     * The camera app's reply to an image capture without EXTRA_OUTPUT: a small picture under "data",
     * here of a QR code holding the given text.
     */
    public static Intent capture(String qrText) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap photo = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
        return new Intent().putExtra("data", photo);
    }
}
