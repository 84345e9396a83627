/*
 * Builds CODE_128 barcode and QR code bitmaps and reads codes back from image files. createBarcode
 * and createQrCode first look for a JPEG cache file named by StringUtils.md5 of the kind, size and
 * content, plus a logo fingerprint for QR codes. On a miss they encode on a TaskExecutor thread,
 * optionally center a logo, write the cache and deliver the bitmap. Empty content, a cache hit,
 * success and an encoding exception each end in a callback posted through DoctorApp, with null
 * meaning failure.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;

import com.evrodor.common.util.StringUtils;
import com.evrodor.doctor.R;
import com.evrodor.doctor.module.DoctorApp;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import com.google.zxing.qrcode.QRCodeWriter;

import app.util3.BitmapUtils;

import task.TaskExecutor;
import task.TaskPriority;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QrCodeUtil {

    /**
     * Shared by both decode passes in decodeQrCode. The list built below lets the reader try all
     * seventeen listed formats, not only QR, and text is read as UTF-8.
     */
    public static final Map<DecodeHintType, Object> DECODE_HINTS = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);

    static {
        List<BarcodeFormat> allFormats = new ArrayList<BarcodeFormat>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);

        DECODE_HINTS.put(DecodeHintType.TRY_HARDER, BarcodeFormat.QR_CODE);
        DECODE_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        DECODE_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }


    /**
     * 将两个Bitmap合并成一个。
     *
     * @param backBitmap   在底部的Bitmap
     * @param frontBitmap  盖在上面的Bitmap
     * @return 合并后的Bitmap
     */
    public static Bitmap mergeLogo(Bitmap backBitmap, Bitmap frontBitmap) {
        return overlayLogo(backBitmap, frontBitmap);
    }


    /**
     * 存储图像为JPG格式的文件
     *
     * @return true or false
     * @throws FileNotFoundException
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) throws FileNotFoundException {
        return saveJpeg(bitmap, file);
    }

    public static void deliver(final ResultCallback callback, final Bitmap bitmap) {
        callbackOnMain(callback, bitmap);
    }

    /**
     * 把矩阵转为bitmap
     */
    public static Bitmap bitMatrixToBitmap(BitMatrix matrix, int width, int height) {
        return toBitmap(matrix, width, height);
    }

    /**
     * 添加logo
     *
     * @param qrCode    二维码
     * @param iconImage logo
     */
    public static Bitmap overlayLogo(Bitmap qrCode, Bitmap iconImage) {
        // A null or zero-size code gives null; a null or zero-size logo returns the code itself
        // rather than a copy.
        if (qrCode == null) {
            return null;
        }
        if (iconImage == null) {
            return qrCode;
        }
        int QR_WIDTH = qrCode.getWidth();
        int QR_HEIGHT = qrCode.getHeight();
        int IC_WIDTH = iconImage.getWidth();
        int IC_HEIGHT = iconImage.getHeight();
        if (QR_WIDTH == 0 || QR_HEIGHT == 0) {
            return null;
        }
        if (IC_WIDTH == 0 || IC_HEIGHT == 0) {
            return qrCode;
        }

        // The logo ends up a fifth of the shorter code side wide: a 500x500 code with a 200-pixel
        // logo gives 500/5/200=0.5, so it is drawn 100 pixels wide. Scaling about the center, then
        // drawing the logo centered in unscaled coordinates, keeps it centered.
        float scale = (Math.min(QR_WIDTH, QR_HEIGHT) * 1.0f) / 5 / IC_WIDTH;

        // The result is a new ARGB_4444 bitmap; any drawing exception turns it into null.
        Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = null;
        try {
            canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrCode, 0, 0, null);
            canvas.scale(scale, scale, QR_WIDTH >> 1, QR_HEIGHT >> 1);
            canvas.drawBitmap(iconImage, (QR_WIDTH - IC_WIDTH) >> 1,
                    (QR_HEIGHT - IC_HEIGHT) >> 1, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    /**
     * 生成整个条形码图片的回调接口
     */
    public interface ResultCallback {

        /**
         * 返回结果 null为失败
         */
        void onResult(Bitmap bitmap);
    }

    /**
     * Shows the ic_default drawable as soon as it is built and replaces it only with a non-null
     * result, so a failure leaves the placeholder. The constructor touches the view, so it must
     * run on the view's thread.
     */
    public static class ImageViewCallback implements ResultCallback {

        public ImageView imageView;

        public ImageViewCallback(ImageView imageView) {
            this.imageView = imageView;
            if (imageView != null) {
                this.imageView.setImageResource(R.drawable.ic_default);
            }
        }

        @Override
        public void onResult(Bitmap bitmap) {
            if (bitmap != null && imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 生成条形码图片，异步回调
     *
     * @param content       字符串
     * @param widthPix      图片宽度
     * @param heightPix     图片高度
     * @param callback      回调接口 必须
     */
    public static void createBarcode(final String content, final int widthPix, final int heightPix, final ResultCallback callback) {
        if (content == null || "".equals(content)) {
            callbackOnMain(callback, null);
            return;
        }
        // The cache name changes with size and content, so each distinct request gets its own
        // file; a cached file is decoded as RGB_565 and delivered without encoding.
        final String key = StringUtils.md5("barcode", String.valueOf(widthPix), String.valueOf(heightPix), content);
        //文件缓存
        final String cachePath = getCachePath(key);

        try {
            Bitmap bitmap = BitmapUtils.decodeFileSampled(cachePath, widthPix, heightPix, Bitmap.Config.RGB_565);
            if (bitmap != null) {
                callbackOnMain(callback, bitmap);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Encoding, saving and delivery run in the background. A failed cache write is logged and
        // the encoded bitmap is still delivered.
        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, new Runnable() {
            @Override
            public void run() {
                try {
                    // MARGIN 0 removes the quiet zone around the bars, and widthPix by heightPix
                    // is both the encode size and the bitmap size.
                    Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
                    hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                    hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    hints.put(EncodeHintType.MARGIN, 0);
                    MultiFormatWriter multiFormatWriter = new MultiFormatWriter();


                    BitMatrix matrix = multiFormatWriter.encode(content, BarcodeFormat.CODE_128,
                            widthPix, heightPix, hints);

                    Bitmap bitmap = bitMatrixToBitmap(matrix, widthPix, heightPix);
                    try {
                        saveBitmap(bitmap, new File(cachePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    deliver(callback, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Encoding errors, such as content CODE_128 cannot represent, reach the
                    // callback as null.
                    deliver(callback, null);
                }
            }
        });
    }

    /**
     * 直接设置给控件
     *
     * @param content   字符串
     * @param widthPix   图片宽度
     * @param heightPix  图片高度
     * @param imageView  控件
     */
    public static void createBarcodeInto(final String content, final int widthPix, final int heightPix, final ImageView imageView) {
        // Builds an ImageViewCallback, so the placeholder is set on the calling thread before
        // encoding starts.
        createBarcode(content,  widthPix, heightPix, new ImageViewCallback(imageView));
    }

    /**
     * 生成二维码图形，异步回调
     * 如果文件存在，则会从本地读取
     *
     * @param content       字符串
     * @param widthPix      图片宽度
     * @param heightPix     图片高度
     * @param logoBitmap    logo bitmap
     * @param callback      回调接口 必须
     */
    public static void createQrCode(final String content, final int widthPix, final int heightPix, final Bitmap logoBitmap, final ResultCallback callback) {
        if (content == null || "".equals(content)) {
            callbackOnMain(callback, null);
            return;
        }
        final String key = StringUtils.md5("qrcode" + logoKey(logoBitmap), String.valueOf(widthPix), String.valueOf(heightPix),content);
        //文件缓存
        final String cachePath = getCachePath(key);

        try {
            // A cache hit returns the stored JPEG, which already includes any logo, and skips
            // encoding entirely.
            Bitmap bitmap = BitmapUtils.decodeFileSampled(cachePath, widthPix, heightPix, Bitmap.Config.RGB_565);
            if (bitmap != null) {
                callbackOnMain(callback, bitmap);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //异步
        TaskExecutor.getInstance().execute(TaskPriority.NORMAL, new Runnable() {
            @Override
            public void run() {
                try {
                    // Encoding happens here on the TaskExecutor thread, not on the caller's
                    // thread.
                    Bitmap bitmap = encodeQrCode(content, widthPix, heightPix);
                    // The logo is merged before caching, and the key includes the logo, so a
                    // later call with the same content and size but another logo is cached apart.
                    if (logoBitmap != null) {
                        //合并logo
                        bitmap = mergeLogo(bitmap, logoBitmap);
                    }
                    try {
                        saveBitmap(bitmap, new File(cachePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    deliver(callback, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from encoding or merging reaches the callback as null.
                    deliver(callback, null);
                }
            }
        });
    }

    /**
     * 生成二维码图形，直接设置给控件
     * 请保证在主线程中运行
     *
     * @param content   字符串
     * @param widthPix   图片宽度
     * @param heightPix  图片高度
     * @param logoBitmap logo bitmap
     * @param imageView  控件
     */
    public static void createQrCodeInto(final String content, final int widthPix, final int heightPix, final Bitmap logoBitmap, final ImageView imageView) {
        // The main-thread requirement comes from the ImageViewCallback constructor, which sets the
        // placeholder immediately.
        createQrCode(content, widthPix, heightPix, logoBitmap, new ImageViewCallback(imageView));
    }

    /**
     * Cache key part for the logo: its size and a hash of its pixels, empty without a logo.
     */
    private static String logoKey(Bitmap logo) {
        // A 64x64 logo gives "64x64:" followed by the hash of its 4096 pixels; every pixel is
        // read, so the cost grows with logo size.
        if (logo == null) {
            return "";
        }
        int w = logo.getWidth();
        int h = logo.getHeight();
        int[] pixels = new int[w * h];
        logo.getPixels(pixels, 0, w, 0, 0, w, h);
        return w + "x" + h + ":" + Arrays.hashCode(pixels);
    }

    /**
     * 无logo的加载
     */
    public static void createQrCodeSimple(final String content, final int widthPix, final int heightPix, final ImageView imageView) {
        createQrCodeInto(content, widthPix, heightPix, null, imageView);
    }

    /**
     * 读取二维码图片，并且解释出其中的文字
     */
    public static Result decodeQrCode(String filePath) {
        RGBLuminanceSource source = null;
        try {
            // A null bitmap throws before any source exists, so the method returns null. Otherwise
            // the HybridBinarizer pass runs first. Any failure, including no code found, retries
            // once with GlobalHistogramBinarizer on the same luminance source, and null is
            // returned only when both passes fail.
            Bitmap bitmapScale = BitmapUtils.decodeFileSampled(filePath, 720, 1280, Bitmap.Config.RGB_565);

            int width = bitmapScale.getWidth();
            int height = bitmapScale.getHeight();
            int[] pixels = new int[width * height];
            bitmapScale.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
            BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
            return new MultiFormatReader().decode(bBitmap, DECODE_HINTS);

        } catch (Exception e) {
            e.printStackTrace();
            if (source != null) {
                try {
                    return new MultiFormatReader().decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), DECODE_HINTS);
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 生成二维码的Barcode
     */
    public static Bitmap encodeQrCode(final String content, int widthPix, final int heightPix) throws WriterException {
        // Uses the same error correction H and zero margin as createBarcode. A WriterException is
        // left to the caller, which createQrCode turns into a null callback.
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE,
                widthPix, heightPix, hints);
        return toBitmap(matrix, widthPix, heightPix);
    }

    /**
     * 查找文件路径
     */
    public static String getCachePath(String fileName) {
        // Cache files sit directly in DoctorApp's cache directory, named by the key alone with no
        // extension.
        return DoctorApp.getInstance3().getCacheFile().getAbsolutePath() + File.separator + fileName;
    }

    /**
     * 返回调用在主线程
     */
    public static void callbackOnMain(final ResultCallback callback, final Bitmap bitmap) {
        DoctorApp.getInstance3().post(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the posted task, so a null callback is dropped
                // silently; even cache hits go through this post instead of calling back directly.
                if (callback != null) {
                    callback.onResult(bitmap);
                }
            }
        });
    }

    /**
     * 把矩阵转为bitmap
     */
    public static Bitmap toBitmap(BitMatrix matrix, final int widthPix, final int heightPix) {
        // Set modules become opaque black and clear ones opaque white, in row-major order: with
        // widthPix 200, point (3, 2) is index 2*200+3=403. Only widthPix by heightPix cells are
        // read, so the matrix must be at least that large.
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * widthPix + x] = 0xff000000;
                } else {
                    pixels[y * widthPix + x] = 0xffffffff;
                }
            }
        }
        // RGB_565 stores no alpha, which suits a pure black-and-white code.
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        return bitmap;
    }

    /**
     * 存储图像为JPG格式的文件
     *
     * @return true or false
     * @throws FileNotFoundException
     */
    public static boolean saveJpeg(Bitmap bitmap, File file) throws FileNotFoundException {
        // Missing parent directories are created first. The stream is closed even if compress
        // throws, with a close failure only logged, and an unopenable file surfaces as
        // FileNotFoundException.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        FileOutputStream out = new FileOutputStream(file);
        try {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
