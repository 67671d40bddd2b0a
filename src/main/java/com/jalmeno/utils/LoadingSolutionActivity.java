/*
 * Progress screen that sends a problem to the server and waits for the answer. onCreate starts a
 * looping progress-bar thread, adds the "problem" extra to the device-info JSON and runs the
 * request task. LoadingResultHandler ends the screen with the outcome, or the cancel button aborts
 * it. The volatile running flag is shared with the progress thread, which stops once it turns
 * false.
 */
package com.jalmeno.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import com.jalmeno.chessps.R;
import com.jalmeno.chessps.ServerRequestTask;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingSolutionActivity extends Activity {
	
	ServerRequestTask task;
	private String problem;
	
	volatile boolean running = true;
	
	ProgressBar progressBar;
	int progress=0;
	/**
	 * Created along with the activity on the main thread, so runnables posted by the progress
	 * thread update the bar there.
	 */
	Handler handler = new Handler();
	
	public final void startProgressThread(){
		progressBar = findViewById(R.id.progressBar);
		progressBar.setProgress( 0 );
		progressBar.setMax( 1000 );
		progress = 0;
		counter = 0;
		new Thread(new ProgressRunnable(this)).start();
	}
	
	private int counter = 0;
	public final int nextProgressValue(){
		counter ++;
		// Steps by 4 toward the bar's max of 1000, so one pass takes 250 ticks of 50 ms, about
		// 12.5 s.
		return counter * 4;
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored while the solution is being computed
		return;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DebugLog.log();
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_loading);
		getWindow().setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
		
		running = true;
		
		startProgressThread();
		
		Bundle b = getIntent().getExtras();
		if(b!=null){
			problem = b.getString("problem");
		}
		
		JSONObject jo = DeviceInfo.buildDeviceInfo(this);
		
		try {
			// If no "problem" extra was passed, problem is null and this put leaves the key out.
			jo.put("problem", problem);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		task = new LoadingResultHandler(this);
		task.execute(jo.toString());

		final Button btnCancelCompute = findViewById(R.id.CancelComputeBtn);
		btnCancelCompute.setOnClickListener(new CancelComputeListener(this));
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		DebugLog.log();
		// Stops the request task whenever the system saves this screen's state.
		task.running = false;
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		running = false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
	        return true;
	    }
	    return true;
	}
}
