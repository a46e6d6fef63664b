// Stand-in for uCrop (com.yalantis.ucrop; JitPack only): crops at once as asked and returns the
// result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object[] result = Cropper.crop(this, getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        setResult((Integer) result[0], (Intent) result[1]);
        finish();
    }
}
