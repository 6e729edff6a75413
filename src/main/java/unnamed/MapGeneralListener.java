/*
 * Receives Baidu map SDK status callbacks and tells the user about problems with a long toast. A
 * network-state callback always logs its code and shows the map-key error text. A permission
 * callback logs its code, and only for a non-zero code shows the same text and clears
 * MyApplication's permissionGranted flag.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client1219424.MyApplication;
import cn.ralrotra.client1219424.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    public final void onGetNetworkState(int iError) {
        DebugLog.log("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int iError) {
        DebugLog.log("MyGeneralListener", "onGetPermissionState error is " + iError);

        if (iError != 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }
    }
}
