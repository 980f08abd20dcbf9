/*
 * Builds the mirror screen: a CamPreView is created, handed the layout's zoom and brightness seek
 * bars, and inserted under the preview frame's other children, while this activity forwards each
 * bar's progress to setzoom or setbright.
 */
package com.solrodor.mobile.makeupmirror.free;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class MainActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
	private CamPreView camPreView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		camPreView = new CamPreView(this, true);
		camPreView.zoomBar = findViewById(R.id.zoom);
		camPreView.brightnessBar = findViewById(R.id.brightness);
		camPreView.zoomBar.setOnSeekBarChangeListener(this);
		camPreView.brightnessBar.setOnSeekBarChangeListener(this);
		((FrameLayout) findViewById(R.id.preview)).addView(camPreView, 0);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Any bar other than the zoom bar is taken as the brightness bar, since only these two are
		// registered.
		if (bar == camPreView.zoomBar) {
			camPreView.setzoom(progress);
		} else {
			camPreView.setbright(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {}
}
