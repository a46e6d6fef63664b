// Stand-in for BGAQRCode's scanner view (cn.bingoogolapple:bga-qrcode-core, not on Maven Central):
// the camera preview, frame decoding and torch come from zxing-android-embedded's BarcodeView,
// picture decoding from zxing core; a ScanBoxView with the tip text lies over the preview.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;

import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends RelativeLayout {
    /** Average frame luminance (0..255) under which the scene counts as dark. */
    private static final int DARK_LUMINANCE = 60;
    /** Longest side a picked picture is scaled down to before decoding. */
    private static final int MAX_PICTURE_SIDE = 1024;

    protected final BarcodeView mBarcodeView;
    protected final ScanBoxView mScanBoxView;
    protected Delegate mDelegate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Boolean lastDark;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub the attributes go only to RelativeLayout, so the library's qrcv_ scan box
     * attributes set in layout XML have no effect.
     */
    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarcodeView = new BarcodeView(context);
        mBarcodeView.setDecoderFactory(new BrightnessDecoderFactory());
        mBarcodeView.addStateListener(new CameraPreview.StateListener() {
            @Override
            public void previewSized() {
            }

            @Override
            public void previewStarted() {
            }

            @Override
            public void previewStopped() {
            }

            @Override
            public void cameraError(Exception error) {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeOpenCameraError();
                }
            }

            @Override
            public void cameraClosed() {
            }
        });
        addView(mBarcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScanBoxView = new ScanBoxView(context);
        mScanBoxView.setVisibility(GONE);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mBarcodeView.resume();
    }

    public void stopCamera() {
        stopSpot();
        mBarcodeView.pause();
    }

    /** Decodes preview frames until one code is read; it goes to the delegate. */
    public void startSpot() {
        mBarcodeView.decodeSingle(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result.getText());
                }
            }
        });
    }

    public void stopSpot() {
        mBarcodeView.stopDecoding();
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    public void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void openFlashlight() {
        mBarcodeView.setTorch(true);
    }

    public void closeFlashlight() {
        mBarcodeView.setTorch(false);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Reads a code from the picture at picturePath off the main thread; the delegate gets its text,
     * or null when the picture holds none.
     */
    public void decodeQRCode(final String picturePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = decodePicture(picturePath);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mDelegate != null) {
                            mDelegate.onScanQRCodeSuccess(text);
                        }
                    }
                });
            }
        }).start();
    }

    static String decodePicture(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_PICTURE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            reader.reset();
        }
        try {
            return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /** Tells the delegate when the scene turns dark or light again (from the preview frames). */
    private void onFrameLuminance(int average) {
        final boolean dark = average < DARK_LUMINANCE;
        if (lastDark != null && lastDark == dark) {
            return;
        }
        lastDark = dark;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onCameraAmbientBrightnessChanged(dark);
                }
            }
        });
    }

    /** Frame decoder that also measures each frame's average luminance. */
    private class BrightnessDecoderFactory implements DecoderFactory {
        @Override
        public Decoder createDecoder(Map<DecodeHintType, ?> baseHints) {
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(baseHints);
            return new Decoder(reader) {
                @Override
                public Result decode(LuminanceSource source) {
                    byte[] matrix = source.getMatrix();
                    long sum = 0;
                    int count = 0;
                    for (int i = 0; i < matrix.length; i += 16) {
                        sum += matrix[i] & 0xff;
                        count++;
                    }
                    if (count > 0) {
                        onFrameLuminance((int) (sum / count));
                    }
                    return super.decode(source);
                }
            };
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
