/*
 * Runs a two-step scan for the names passed in the extras "namefirst" and "namesecond", then opens
 * the result screen. While one of the two thumb areas is held, it disables the other, attaches and
 * animates its scan line, plays a looping sound and starts a 4 second timer. Holding for the full
 * time counts one completed scan in sum_up, and lifting early cancels the scan. Both outcomes go
 * through action_up_One or action_up_Two, which stop the sound, timer, counter thread and
 * animation and then call check_both_scanner. Once sum_up reaches 2, a dialog shows for 4 seconds
 * before Activity_show_love starts with the same names.
 */
package com.sellavel.lovecalculator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_scanner extends Activity {

	public RelativeLayout button_touch_1,button_touch_2;
	public LinearLayout line_horizontal_1,line_horizontal_2;
	public Handler mHandler;
	public TranslateAnimation anim;
	/**
	 * A release sets the flag for its thumb so that thumb's counter thread leaves its loop. They
	 * are volatile because a worker thread reads them while the UI thread writes them.
	 */
	volatile boolean released_one=false,released_two=false;
	public volatile int counter=0;
	private Handler mHandlerr = new Handler();
	private Handler progressBarHandler = new Handler();
	private Handler handler=new Handler();
	private Thread thread;
	public TextView text_view_nameOne,text_view_nameTwo;
	public String name_1,name_2;
	public AdView loveAdView;
	public MediaPlayer media_player;
	public Intent intent;
	/**
	 * sum_up counts completed scans across both thumbs, and check_both_scanner acts when it
	 * reaches 2. The screen size is used to size the dialog.
	 */
	public int sum_up=0,screen_width,screen_height;
	public DisplayMetrics dm;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanner);

		button_touch_1=findViewById(R.id.scan_1);
		line_horizontal_1=findViewById(R.id.line_dropdonw);

		button_touch_2=findViewById(R.id.scan_2);
		line_horizontal_2=findViewById(R.id.line_dropdonw2);

		/*Text Views*/
		text_view_nameOne=findViewById(R.id.name_first);
		text_view_nameTwo=findViewById(R.id.name_second);

		loveAdView=findViewById(R.id.adView);
		AdRequest ader=new AdRequest.Builder().build();
		loveAdView.loadAd(ader);

		// The scan lines start detached, are added on press and are removed when the scan ends,
		// because addView throws if the line already has a parent.
		button_touch_1.removeView(line_horizontal_1);
		button_touch_2.removeView(line_horizontal_2);
		dm =new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screen_width=dm.widthPixels;
		screen_height=dm.heightPixels;

		Intent intent=getIntent();
		name_1=intent.getStringExtra("namefirst");
		name_2=intent.getStringExtra("namesecond");
		text_view_nameOne.setText(name_1);
		text_view_nameTwo.setText(name_2);

		button_touch_1.setOnTouchListener(new View.OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:{
						// Disabling the other thumb keeps two scans from running at once.
						button_touch_2.setEnabled(false);
						button_touch_1.addView(line_horizontal_1);
						button_touch_1.setBackgroundResource(R.drawable.scanner_blue_thumb);
						media_player=MediaPlayer.create(Activity_scanner.this,R.raw.scanner);
						media_player.setLooping(true);
						media_player.start();
						int height = button_touch_1.getHeight();
						// Slides the line down by the thumb's height less 50 px and back, 2 s each
						// way, until the animation is cleared. A 400 px thumb makes it travel 350
						// px.
						anim = new TranslateAnimation(0, 0, 0, height-50);
						anim.setDuration(2000);
						anim.setRepeatCount(Animation.INFINITE);
						anim.setRepeatMode(Animation.REVERSE);
						line_horizontal_1.startAnimation(anim);

						released_one=false;
						thread=new Thread(new Runnable() {
							@Override
							public void run() {

								// Starting from 0, the loop adds 2 every 60 ms, so it stops after
								// 50 passes (about 3 s) at 100, or earlier once released_one is
								// set.
								while (counter<=98&& !released_one){
									counter+=2;
									handler.post(new Runnable() {
										@Override
										public void run() {

										}
									});
									try {
										Thread.sleep(60);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}
						});
						thread.start();
						mHandler=new Handler();
						// If the thumb is still held after 4 s, the scan completes: the other
						// thumb is re-enabled, sum_up grows and cleanup runs with action 1.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								  button_touch_2.setEnabled(true);
	  							 sum_up++;
								 action_up_One(1);

							}
						}, 4000);
						break;
					}
					case MotionEvent.ACTION_UP:{
						// A release before the 4 seconds pass ends the scan as action 2 and does
						// not count toward sum_up. While this thumb is pressed sum_up can only count
						// the other one, which stays disabled once it has completed.
						button_touch_2.setEnabled(sum_up==0);
						action_up_One(2);
						break;}
				}
				return true;
			}
		});


		button_touch_2.setOnTouchListener(new View.OnTouchListener() {
			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:{
						button_touch_1.setEnabled(false);
						button_touch_2.addView(line_horizontal_2);
						button_touch_2.setBackgroundResource(R.drawable.scanner_pink_thumb);
						int height = button_touch_2.getHeight();
						media_player=MediaPlayer.create(Activity_scanner.this,R.raw.scanner);
						media_player.setLooping(true);
						media_player.start();
						anim = new TranslateAnimation(0, 0, 0, height-50);
						anim.setDuration(2000);
						anim.setRepeatCount(Animation.INFINITE);
						anim.setRepeatMode(Animation.REVERSE);
						line_horizontal_2.startAnimation(anim);

						released_two=false;
						thread=new Thread(new Runnable() {
							@Override
							public void run() {

								while (counter<=98&&!released_two){
									counter+=2;
									handler.post(new Runnable() {
										@Override
										public void run() {

										}
									});
									try {
										Thread.sleep(60);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}
						});
						thread.start();
						mHandler=new Handler();
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								button_touch_1.setEnabled(true);
								sum_up++;
								action_up_Two(1);

							}
						}, 4000);
						break;
					}
					case MotionEvent.ACTION_UP:{
						button_touch_1.setEnabled(sum_up==0);
						action_up_Two(2);
						break;}
				}

				return true;
			}
		});
	}

	/**
	 * Ends thumb two's scan. Action 2 means an early release: the flag stops the counter thread
	 * and the plain background returns. Action 1 means completion: the thumb is disabled and keeps
	 * its active background. In both cases the timer, counter, animation and line are cleared
	 * before checking whether both scans are done.
	 */
	public void action_up_Two(int action){
		if(media_player.isPlaying()){
			media_player.pause();
			media_player.stop();
		}
		// The player is released on every call, so each press creates a fresh MediaPlayer.
		media_player.release();
		if(action==2){
			released_two=true;
			button_touch_2.setBackgroundResource(R.drawable.scanner_pink);

		}
		else if(action==1){
			button_touch_2.setEnabled(false);
			button_touch_2.setBackgroundResource(R.drawable.scanner_pink_thumb);
		}
		// Removes the pending 4 s completion callback, so an early release cannot later count as a
		// completed scan.
		mHandler.removeCallbacksAndMessages(null);
		counter=0;
		thread.interrupt();
		handler.removeCallbacks(null);
		line_horizontal_2.clearAnimation();
		anim.reset();
		button_touch_2.removeView(line_horizontal_2);
		check_both_scanner();
	}



	/**
	 * Does the same for thumb one as action_up_Two does for thumb two, with the same meaning for
	 * actions 1 and 2.
	 */
	public void action_up_One(int action){
		if(media_player.isPlaying()){
			media_player.pause();
			media_player.stop();
		}
		media_player.release();
		if(action==2){
			button_touch_1.setBackgroundResource(R.drawable.scanner_blue);
			released_one=true;
		}
		else if(action==1){
			button_touch_1.setEnabled(false);
			button_touch_1.setBackgroundResource(R.drawable.scanner_blue_thumb);
		}
		mHandler.removeCallbacksAndMessages(null);
		counter=0;
		thread.interrupt();
		handler.removeCallbacks(null);
		line_horizontal_1.clearAnimation();
		anim.reset();
		button_touch_1.removeView(line_horizontal_1);
		check_both_scanner();
	}


	public void check_both_scanner(){
		// Only a second completed scan opens the dialog; with sum_up at 0 or 1 nothing happens.
		if(sum_up==2){
			LayoutInflater inflater =LayoutInflater.from(this);
			final View dialog_view=inflater.inflate(R.layout.custom_dialog, null);
			final Dialog dialog=new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
			dialog.setContentView(dialog_view);
			dialog.setCancelable(false);
			Window window=dialog.getWindow();
			// The dialog gets half the screen width plus 300 px and half the screen height, so a
			// 1080x1920 screen gives 840x960 px.
			window.setLayout(screen_width/2+300, screen_height/2);
			dialog.show();

			mHandler=new Handler();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// After 4 s the dialog closes and the result screen opens with both names, and
					// finishing keeps Back from reaching the scanner.
					dialog.dismiss();
					intent=new Intent(Activity_scanner.this,Activity_show_love.class);
					intent.putExtra("namefirst",name_1);
					intent.putExtra("namesecond",name_2);
					startActivity(intent);
					finish();

				}
			}, 4000);

		}

	}

}
