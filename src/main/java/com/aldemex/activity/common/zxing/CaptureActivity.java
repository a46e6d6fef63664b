/*
 * Scans barcodes continuously with a decorated camera view and returns the first non-empty result
 * to the caller. On a hit it shows the text, vibrates for 200 ms, sets RESULT_OK with the text in
 * the "input" extra, and finishes. The scanned flag drops any results delivered after the first.
 * The camera follows the activity lifecycle, resuming in onResume and pausing in onPause, and key
 * presses go to the barcode view first.
 */
package com.aldemex.activity.common.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.aldemex.activity.R;

import java.util.List;

@Deprecated
public class CaptureActivity extends AppCompatActivity {

    public DecoratedBarcodeView barcodeView;
    public boolean scanned;
    public BarcodeCallback callback = new BarcodeCallback() {

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }

        @Override
        public void barcodeResult(BarcodeResult result) {
            // Empty decodes are skipped without setting scanned, so scanning continues until real
            // text arrives.
            if (TextUtils.isEmpty(result.getText())) {
                return;
            }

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
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.continuous_scan);
        barcodeView = findViewById(R.id.decoratedBarcodeView);
        // Continuous mode keeps calling the callback for each decode, which is why barcodeResult
        // guards with scanned.
        barcodeView.decodeContinuous(callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The barcode view gets the key first, and the activity only handles it when the view does
        // not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }
}
