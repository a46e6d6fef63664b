package com.fenvotra.barcode.capture;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenvotra.activity.AddPropertyCodeScanResult;
import com.fenvotra.activity.BaseActivity;
import com.fenvotra.activity.CodeScanResultActivity;
import com.fenvotra.view.InfoDialog;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * Scans a house invitation QR code. The code carries the house (regionCode, projectCode,
 * buildingCode, houseCode, their names, invitationCode), as JSON or as URL query parameters; they
 * go on as extras to the screen of the flow named by the "source" extra: "addProperty" adds the
 * house to the account, any other source registers with it. A code without a house is refused
 * with a note and scanning goes on.
 */
public class CaptureActivity extends BaseActivity {

	private DecoratedBarcodeView barcodeView;
	private boolean handled;

	private final BarcodeCallback callback = new BarcodeCallback() {
		@Override
		public void barcodeResult(BarcodeResult result) {
			if (!handled && !TextUtils.isEmpty(result.getText())) {
				handled = true;
				onCode(result.getText());
			}
		}

		@Override
		public void possibleResultPoints(List<ResultPoint> resultPoints) {
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		barcodeView = new DecoratedBarcodeView(this);
		setContentView(barcodeView);
		barcodeView.decodeContinuous(callback);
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

	private void onCode(String text) {
		Bundle house = parse(text);
		if (house == null || TextUtils.isEmpty(house.getString("houseCode"))) {
			final InfoDialog dialog = new InfoDialog(this, true, new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface d) {
					handled = false;
				}
			}, this);
			dialog.setMessage("无效的二维码，请扫描房屋邀请码");
			dialog.setOnPositiveListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					handled = false;
				}
			});
			dialog.show();
			return;
		}
		String source = getIntent().getStringExtra("source");
		Intent intent = new Intent(this, "addProperty".equals(source) ? AddPropertyCodeScanResult.class
				: CodeScanResultActivity.class);
		intent.putExtras(house);
		startActivity(intent);
		finish();
	}

	/** The code's key/value pairs; null when it is neither JSON nor a URL with parameters. */
	static Bundle parse(String text) {
		Bundle b = new Bundle();
		try {
			if (text.trim().startsWith("{")) {
				JSONObject json = new JSONObject(text);
				Iterator<String> keys = json.keys();
				while (keys.hasNext()) {
					String k = keys.next();
					b.putString(k, json.optString(k));
				}
				return b;
			}
			Uri uri = Uri.parse(text);
			if (uri.isHierarchical() && uri.getQuery() != null) {
				for (String k : uri.getQueryParameterNames()) {
					b.putString(k, uri.getQueryParameter(k));
				}
				return b;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
}
