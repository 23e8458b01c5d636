/*
 * Simulates a laser pointer: holding the laser button shows a beam image, plays a sound and
 * vibrates, and releasing it hides the beam and stops both. Three colour buttons swap the beam
 * drawable, and two toggle buttons flip int flags that the touch handler reads on press and on
 * release. One MediaPlayer field is shared by playSound, the touch handler and onDestroy. onCreate
 * also loads a banner ad into the layout's ad view.
 */
package com.jalmetro.pointer.simulator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.androbeings.laser.pointer.simulator.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LaserAct extends Activity {

	//views
	ImageView laserButton;
	ImageView beamImage;
	ImageView greenButton;
	ImageView blueButton;
	ImageView redButton;
	ImageView soundButton;
	ImageView vibrationButton;
	
	//variable 0 means enabled, 1 means disabled
	int soundOff = 0;
	int vibrationOff = 0;
	
	/**
	 * Stays null until the first press that plays sound, then holds the newest player.
	 */
	MediaPlayer mediaPlayer;
	Vibrator vibrator;

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laser_act);
        
        // Must run after setContentView, because it looks up the ad view in the inflated layout.
        InitAdmobBanner(); //for admob
        
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        
        //getting the views from the layout
        laserButton = findViewById(R.id.imageView1);
        beamImage = findViewById(R.id.imageView2);
        greenButton = findViewById(R.id.imageView3);
        blueButton = findViewById(R.id.imageView4);
        redButton = findViewById(R.id.imageView5);
        soundButton = findViewById(R.id.imageView6);
        vibrationButton = findViewById(R.id.imageView7);
        
        // The beam starts hidden so that it only appears while the laser button is held.
        beamImage.setVisibility(View.INVISIBLE);//hiding beam image
        
        
        greenButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Only the drawable changes, so a colour picked while the beam is hidden shows on
				// the next press.
				beamImage.setImageResource(R.drawable.lasergren);
				
				
			}
		});
        
        blueButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				beamImage.setImageResource(R.drawable.laserblu);
				
				
			}
		});
        
        redButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				beamImage.setImageResource(R.drawable.lasered);
				
				
			}
		});
        
        laserButton.setOnTouchListener(new View.OnTouchListener() {
			
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Returning true for the down event keeps this view receiving the matching up or
				// cancel event.
				if(event.getAction() == MotionEvent.ACTION_DOWN)//for when it is pressed down
				{
					laserButton.setImageResource(R.drawable.laserimages_active);
					
					beamImage.setVisibility(View.VISIBLE);
					
					if(soundOff == 0){
					playSound();
					}
					if(vibrationOff == 0){
					// Vibrates for up to 10000 ms, ten seconds, unless the release branch cancels
					// it first.
					vibrator.vibrate(10000);
					}

					
				}else if(event.getAction() ==  MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)//for when it is released or cancelled
				{
					beamImage.setVisibility(View.INVISIBLE);
					laserButton.setImageResource(R.drawable.laserimages);
					
					// The null check covers a press made with sound off, or a player that failed
					// to be created.
					if(soundOff == 0 && mediaPlayer != null){
						mediaPlayer.stop();
					}
					if(vibrationOff == 0){
						vibrator.cancel();
					}
					
							
				}else{
				
					
					// Move and other actions are reported as not handled.
					return false;
				}
				
				return true;
			}
		});
        
        soundButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(soundOff == 0){
					soundButton.setImageResource(R.drawable.soundof);
					// One tap takes the flag from 0 to 1 and shows the off icon; the next tap
					// takes it back to 0.
					soundOff = 1;
				}else{
					soundButton.setImageResource(R.drawable.soundonn);
					soundOff = 0;
				}
				
			}
		});
        
        
        vibrationButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(vibrationOff == 0){
					vibrationButton.setImageResource(R.drawable.vibofff);
					vibrationOff = 1;
				}else{
					vibrationButton.setImageResource(R.drawable.vibonn);
					vibrationOff = 0;
				}
				
			}
		});
        
    }
    
   public void playSound(){
    	
    	// Releasing the old player first means repeated presses hold at most one player at a time.
    	if(mediaPlayer != null){//if media player is in use then release it first
    		mediaPlayer.release();
    		mediaPlayer = null;
    	}
    	
    	try {
			// MediaPlayer.create returns null on failure; the exception from start is caught here,
			// and mediaPlayer is left null.
			mediaPlayer = MediaPlayer.create(this, R.raw.laserrr);
			mediaPlayer.start();
		
    	} catch (Exception e) {
    		e.printStackTrace();
		}
    	
    	
    }
   
   @Override
   protected void onDestroy() {
	   // Frees the last player when the activity is destroyed.
	   if(mediaPlayer != null){
		   mediaPlayer.release();
	   }
	   super.onDestroy();
   }
   
   public void InitAdmobBanner() {// initializing the AdMob banner
		AdView adView = findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

}
