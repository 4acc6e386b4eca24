/*
 * Turns non-empty text into a 500×500 QR code bitmap with zxing's QRCodeWriter, using a margin
 * hint of 0 so the modules fill the matrix. toBitmap maps each set module to black and each clear
 * one to white, overwrites the outermost ring of pixels with a light grey frame, and packs the
 * result into an RGB_565 bitmap. Empty or null text, or an encoding failure, gives null.
 */
package com.tortevio.common.qrcode;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeGenerator {

    private Bitmap toBitmap(BitMatrix matrix){
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int color = 0xFFFFFFFF;
        int bgColor = 0xF0F0F0;
        int[] pixels = new int[width * height];
        boolean bit;
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < height; x++) {
                // The matrix is read as column y, row x and stored row-major. For a 500-wide
                // matrix, column 3 of row 2 goes to index 2*500+3 = 1003.
                bit = matrix.get(y, x);
                color = bit? 0xFF000000 : 0xFFFFFFFF;
                // Edge pixels are always the frame colour, whatever the module value.
                if(y == 0 || y == width-1 || x == 0 || x == height-1){
                    color = bgColor;
                }
                pixels[x * width + y] = color;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public Bitmap  generate(String content){
        if(TextUtils.isEmpty(content)){
            return null;
        }
        Bitmap qrCodeBitmap = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            Map<EncodeHintType, Object> encodeHints = new HashMap<>();
            encodeHints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, 500, 500, encodeHints);
            qrCodeBitmap = toBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return qrCodeBitmap;
    }

    public void saveQrCode(Bitmap source, String targetFileName){

    }
}
