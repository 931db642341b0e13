// Stands in for the device camera app that answers MediaStore.ACTION_IMAGE_CAPTURE: it "photographs" a QR code.
package stubs.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.OutputStream;

public class CameraStandIn {

    /**
     * The camera app's reply to the capture request, a photo of a QR code holding the given text: with
     * EXTRA_OUTPUT the full photo is written there and the reply is empty; without, a small picture comes
     * under "data".
     */
    public static Intent capture(Context context, Intent request, String qrText) throws WriterException, IOException {
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            return new Intent().putExtra("data", photo(qrText, 200));
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            photo(qrText, 800).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return new Intent();
    }

    private static Bitmap photo(String qrText, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
