/*
 * Scans barcodes continuously and returns the first non-empty decoded text to the caller as the
 * "input" extra with RESULT_OK. The scanner view decodes only between onResume and onPause, which
 * resume and pause it, and key presses reach the view first.
 */
package com.aldemex.activity.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.aldemex.activity.R;

import java.util.List;

public class CaptureActivity extends AppCompatActivity {

    private static final String TAG = "CaptureActivity";
    private DecoratedBarcodeView barcodeView;

    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (TextUtils.isEmpty(result.getText())) {
                return;
            }
            // Continuous decoding can call back again before finish takes effect; this flag lets
            // only the first result vibrate and set the result.
            if (scanned) {
                return;
            }
            scanned = true;
            barcodeView.setStatusText(result.getText());
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);

            Intent intent = new Intent();
            intent.putExtra("input", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * Set by the first accepted result and never cleared, so each activity instance returns at
     * most one scan.
     */
    private boolean scanned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.continuous_scan);

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.decoratedBarcodeView);
        barcodeView.decodeContinuous(barcodeCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets each key first; only keys it does not consume fall through to the
        // default handling.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
