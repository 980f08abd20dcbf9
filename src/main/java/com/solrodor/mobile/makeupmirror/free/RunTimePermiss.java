/*
 * Abstract activity that requests runtime permissions only when at least one is missing, and calls
 * onPermissionsGranted once all are held; any refusal instead shows the stored message as a long
 * toast.
 */
package com.solrodor.mobile.makeupmirror.free;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.widget.Toast;

public abstract class RunTimePermiss extends Activity {
	private int stringId;

	public abstract void onPermissionsGranted(int requestCode);

	public void requestAppPermissions(String[] permissions, int stringId, int requestCode) {
		this.stringId = stringId;
		for (String permission : permissions) {
			// One missing permission re-requests the whole array, granted ones included.
			if (checkSelfPermission(permission) != PERMISSION_GRANTED) {
				requestPermissions(permissions, requestCode);
				return;
			}
		}
		onPermissionsGranted(requestCode);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int result : grantResults) {
			if (result != PERMISSION_GRANTED) {
				Toast.makeText(this, stringId, Toast.LENGTH_LONG).show();
				return;
			}
		}
		if (grantResults.length > 0) { // none when cancelled
			onPermissionsGranted(requestCode);
		}
	}
}
