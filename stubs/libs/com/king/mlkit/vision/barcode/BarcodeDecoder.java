// Stand-in for the decoder of jenly's MLKit barcode-scanning module (com.king.mlkit.vision.barcode):
// ZXing (served) reads the codes of a bitmap and hands them on as ML Kit Barcode objects.
package com.king.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public final class BarcodeDecoder {

    /** ML Kit format constants (Barcode.FORMAT_*) and the ZXing format of each, in the same order. */
    private static final int[] MLKIT_FORMATS = {Barcode.FORMAT_CODE_128, Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODABAR, Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_EAN_8, Barcode.FORMAT_ITF, Barcode.FORMAT_QR_CODE, Barcode.FORMAT_UPC_A,
            Barcode.FORMAT_UPC_E, Barcode.FORMAT_PDF417, Barcode.FORMAT_AZTEC};
    private static final BarcodeFormat[] ZXING_FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private BarcodeDecoder() {
    }

    /**
     * Reads every code of the bitmap off the main thread; the listener gets the list (empty when
     * there is none) or onFailure on the main thread.
     */
    public static void process(Bitmap bitmap, Analyzer.OnAnalyzeListener<List<Barcode>> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Barcode> barcodes = decode(bitmap);
                main.post(() -> listener.onSuccess(barcodes));
            } catch (RuntimeException e) {
                main.post(listener::onFailure);
            }
        }, "BarcodeDecoder").start();
    }

    /** The codes of the bitmap in the given ML Kit formats (all formats when none is given). */
    public static List<Barcode> decode(Bitmap bitmap, int... formats) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, zxingFormats(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<Barcode> barcodes = new ArrayList<>();
        try {
            // ZXing's multiple-code reader does the decoding where the library runs ML Kit's
            // barcode scanner, so the codes found in a given image can differ.
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints)) {
                barcodes.add(new Barcode(new ZxingBarcode(result)));
            }
        } catch (NotFoundException e) {
            // no code in the image: the list stays empty
        }
        return barcodes;
    }

    private static Collection<BarcodeFormat> zxingFormats(int... formats) {
        EnumSet<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
        for (int i = 0; i < MLKIT_FORMATS.length; i++) {
            if (formats.length == 0 || contains(formats, MLKIT_FORMATS[i])) {
                set.add(ZXING_FORMATS[i]);
            }
        }
        return set;
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value || v == Barcode.FORMAT_ALL_FORMATS) {
                return true;
            }
        }
        return false;
    }

    /** One ZXing result seen through ML Kit's BarcodeSource. */
    private static final class ZxingBarcode implements BarcodeSource {
        private final Result result;
        private final Point[] corners;

        ZxingBarcode(Result result) {
            this.result = result;
            ResultPoint[] points = result.getResultPoints();
            // ZXing result points are not corners: a linear code gives two points on its scan line
            // and a QR code gives the centers of its finder (and alignment) patterns, while ML Kit
            // gives four corner points.
            corners = new Point[points == null ? 0 : points.length];
            for (int i = 0; i < corners.length; i++) {
                corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            }
        }

        @Override
        public int getFormat() {
            for (int i = 0; i < ZXING_FORMATS.length; i++) {
                if (ZXING_FORMATS[i] == result.getBarcodeFormat()) {
                    return MLKIT_FORMATS[i];
                }
            }
            return Barcode.FORMAT_UNKNOWN;
        }

        @Override
        public int getValueType() {
            // ZXing gives no value classification here.
            return Barcode.TYPE_UNKNOWN;
        }

        @Override
        public Rect getBoundingBox() {
            // The box spans only those points, so it can be smaller than the printed code, unlike
            // ML Kit's box around the whole code.
            if (corners.length == 0) {
                return null;
            }
            Rect rect = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
            for (Point p : corners) {
                rect.union(p.x, p.y);
            }
            return rect;
        }

        @Override
        public Point[] getCornerPoints() {
            return corners;
        }

        @Override
        public String getDisplayValue() {
            // This returns the same text as the raw value, whereas ML Kit can give a formatted
            // display value that differs from the raw one.
            return result.getText();
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        /** The payload bytes: ZXing's byte segments when the code holds binary data, else the text. */
        @Override
        public byte[] getRawBytes() {
            Object segments = result.getResultMetadata() == null ? null
                    : result.getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS);
            if (segments instanceof List) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (Object segment : (List<?>) segments) {
                    byte[] bytes = (byte[]) segment;
                    out.write(bytes, 0, bytes.length);
                }
                return out.toByteArray();
            }
            return result.getText() == null ? null : result.getText().getBytes(StandardCharsets.UTF_8);
        }

        /**
         * This and the other structured getters always return null, whereas ML Kit fills the one
         * matching the value type, such as URL or Wi-Fi.
         */
        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }
    }
}
