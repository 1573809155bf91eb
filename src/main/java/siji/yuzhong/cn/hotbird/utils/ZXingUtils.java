/*
 * Renders text into QR and CODE_128 bitmaps with ZXing. Each creator encodes the content into a
 * BitMatrix, toBitmap paints that matrix pixel by pixel into a black-and-white ARGB_8888 bitmap of
 * the requested size, and the creator then draws extras on top: a centred logo for QR, or caption
 * text for bar codes. An encoding failure is printed and gives null.
 */
package siji.yuzhong.cn.hotbird.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes and bar codes as bitmaps. Empty content gives null.
 */
public class ZXingUtils {

    /**
     * A width x height QR code of content, black on white. A logo, when given, is drawn in the
     * middle at a fifth of the width; the high error correction keeps the code readable under it.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded, and margin 1 keeps only a thin
        // one-module border around the code.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bitmap = toBitmap(matrix, width, height);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            int logoWidth = width / 5;
            // The logo keeps its aspect ratio. For example, a 400x400 code gives logoWidth 80, and
            // a 200x100 logo then gets logoHeight 80*100/200 = 40, drawn at left 160 and top
            // (400-40)/2 = 180.
            int logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
            int left = (width - logoWidth) / 2;
            int top = (height - logoHeight) / 2;
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }

    /**
     * A width x height CODE_128 bar code of contents. With displayCode the text is written under
     * the bars, inside the same height.
     */
    public static Bitmap creatBarcode(Context context, String contents, int width, int height, boolean displayCode) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        // When text is shown it takes a fifth of the height, and at least 1 pixel: height 100
        // gives textSize 20 and bars 80 pixels tall. Without text, the bars use the full height.
        int textSize = displayCode ? Math.max(height / 5, 1) : 0;
        int barHeight = height - textSize;
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, width, barHeight);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bars = toBitmap(matrix, width, barHeight);
        if (!displayCode) {
            return bars;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits one descent above the bottom edge so letters that hang below the line
        // stay inside the bitmap; with centred alignment the x coordinate marks the middle of the
        // text.
        canvas.drawText(contents, width / 2f, height - paint.descent(), paint);
        return bitmap;
    }

    private static Bitmap toBitmap(BitMatrix matrix, int width, int height) {
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The writer can return a matrix of another size than requested: cells beyond the
                // matrix are painted white, and any rows or columns past width or height are cut
                // off.
                boolean black = x < matrix.getWidth() && y < matrix.getHeight() && matrix.get(x, y);
                pixels[y * width + x] = black ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
