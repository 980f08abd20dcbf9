/*
 * Shows a live front-camera preview on a SurfaceView and exposes zoom and brightness controls for
 * it. The surface callbacks drive the camera's life: surfaceCreated opens the camera and sizes the
 * two seek bars from its parameters, surfaceChanged (re)starts the preview on this view's holder,
 * and surfaceDestroyed stops and releases it. zoomBar and brightnessBar must be assigned before
 * the surface is created. setzoom and setbright need the static camera to be open, that is,
 * between surface creation and destruction.
 */
package com.solrodor.mobile.makeupmirror.free;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.IOException;

public class CamPreView extends SurfaceView implements SurfaceHolder.Callback {
	static Camera camera;
	private SurfaceHolder surfaceHolder;
	boolean previewing=false;
	boolean frontCam=true;
	static ImageView captureImage;
	private Context context;
	public SeekBar zoomBar;
	public SeekBar brightnessBar;
	public CamPreView(Context con,boolean front){
		super(con);
		context=con;
		frontCam=front;
		surfaceHolder=getHolder();
		surfaceHolder.addCallback(this);
	}
	@Override
	@SuppressLint("NewApi")
	public void surfaceCreated(SurfaceHolder holder) {
		// Always opens the front-facing camera in portrait orientation
		camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
		camera.setDisplayOrientation(90);
		
		Camera.Parameters p = camera.getParameters();
		// Seek bar progress starts at 0, so zoom progress maps one to one onto zoom steps 0 to
		// getMaxZoom.
		zoomBar.setMax(p.getMaxZoom());
		zoomBar.setVisibility(VISIBLE);
		// Progress is passed straight to setExposureCompensation, so the bar reaches only
		// compensation values 0 to the maximum.
		brightnessBar.setMax(p.getMaxExposureCompensation());
		brightnessBar.setVisibility(VISIBLE);
		brightnessBar.setProgress(6);
	}
	public void setzoom(int value)
	{
		// Reads the current parameters, changes one value and writes them back, so other settings
		// are kept.
		Camera.Parameters p = camera.getParameters();
		p.setZoom(value);
		camera.setParameters(p);
	}
	public void setbright(int value)
	{
		Camera.Parameters p = camera.getParameters();
		p.setExposureCompensation(value);
		camera.setParameters(p);
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
		Log.e("tag","surface_changed_called");
		
		// The preview is stopped before it is re-attached, since the surface's format or size has
		// just changed.
		if (previewing) {
	        camera.stopPreview();
	        previewing = false;
	        Log.e("tag","cameraView false");
		}
		// camera is null once surfaceDestroyed has released it.
		if (camera != null) {
		    try {
		        camera.setPreviewDisplay(surfaceHolder);
		        camera.startPreview();
		        previewing = true;
		        Log.e("tag","cameraView true");
		    } catch (IOException e) {
		        e.printStackTrace();
		    	}
		}
}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Any exception here, such as a null camera, is swallowed.
		try{
			
		camera.stopPreview();
		camera.release();
		camera=null;
		previewing = false;
		
	}catch (Exception e){
	       
	   }
	}
	
}
