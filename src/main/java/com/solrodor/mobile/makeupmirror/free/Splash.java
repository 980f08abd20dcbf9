/*
 * Full-screen splash screen that first asks for storage and camera permissions. Only once
 * onPermissionsGranted is called does a background thread count to 2500 ms in 100 ms steps. The
 * count does not advance while the activity is paused. When it finishes, the thread starts
 * MainActivity and closes the splash.
 */
package com.solrodor.mobile.makeupmirror.free;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends RunTimePermiss {
	public static final int RequestPermissionCode = 1 ;

	private long ms=0;
	private long splashDuration=2500 ;
	private boolean splashActive = true;
	private boolean paused=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     
	                         WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.activity_splash);
		EnableRuntimePermission();

	}

	@Override
	public void onPermissionsGranted(int requestCode) {
		// The timer starts only after the permission callback, so the splash stays up until
		// permissions are granted.
		startSplashTimer();
		return;
	}
	@Override
	protected void onPause() {
		super.onPause();
		paused=true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		paused=false;
	}
	private void startSplashTimer(){
		
		 new Thread(){
			 
			 public void run() {
				 
			 try {
				 // Each unpaused pass adds 100, so 25 passes reach 2500 and end the loop. Paused
				 // passes still sleep without counting.
				 while (splashActive && ms < splashDuration) {
					 if (!paused)
					 ms=ms+100;
					  sleep(100);
				 }
					 } catch (Exception e) {
				 
				 }
				 
				 finally{
					 // Sits in finally, so MainActivity is started even if sleep is interrupted.
					 startActivity(new Intent(Splash.this,MainActivity.class));
					 finish();
				 }
				 
			 }
			 
				 
		 }.start();
	}
	public void EnableRuntimePermission(){

	   		requestAppPermissions(new
					String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,

			}, R.string.message, RequestPermissionCode);
	}
}
