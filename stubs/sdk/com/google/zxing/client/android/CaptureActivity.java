/*
 * Stand-in for the ZXing barcode scanner screen (zxing's android/ project,
 * com.google.zxing.client.android.CaptureActivity), which cannot be had here. Compiled with the app as
 * the library would be. It opens no camera and reads no code: a plain screen saying so, closed with back
 * (result RESULT_CANCELED).
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Barcode scanner (stand-in): no camera here.");
        setContentView(text);
    }
}
