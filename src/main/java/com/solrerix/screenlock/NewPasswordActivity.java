/*
 * Runs a four-digit keypad screen for choosing a new passcode. Each digit button fills the first
 * empty dot of four image views and adds its digit to the passcode field, so the dots are the only
 * count of digits entered. The fourth digit writes the string under the key "passcode" in the
 * "time" preferences file, held in the shared static AppData.prefs. It then opens
 * ConfirmPasswordActivity and closes this screen. Clear empties the dots, and Back leaves for
 * PasswordActivity without saving anything.
 */
package com.solrerix.screenlock;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import unnamed.AppData;

public class NewPasswordActivity extends Activity {
	
	
	/**
	 * Empties all four dots, which restarts entry at the first dot on the next press.
	 */
	ImageButton clearButton;
	
	/**
	 * The listeners treat a null drawable as an empty slot. These views must therefore start with
	 * no image, or entry begins at a later dot or never starts.
	 */
	ImageView firstDot;
	ImageView secondDot;
	ImageView thirdDot;
	ImageView fourthDot;
	
	ImageButton oneButton;
	ImageButton twoButton;
	ImageButton threeButton;
	ImageButton fourButton;
	ImageButton fiveButton;
	ImageButton sixButton;
	ImageButton sevenButton;
	ImageButton eightButton;
	ImageButton nineButton;
	ImageButton zeroButton;
	
	/**
	 * Holds the digits typed so far and stays null until the first press. The first-dot branch
	 * assigns rather than appends, so a stale value from before a clear is simply overwritten.
	 */
	private String passcode;
	/**
	 * Builds the keypad, points AppData.prefs at the "time" file and wires one listener per
	 * button. The listeners share the dot views and passcode field, so they only work together as
	 * one sequence.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so the no-title and fullscreen
		// setup comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_password);	
		// Sets the shared static handle before any listener can run, since the fourth-digit branch
		// writes through AppData.prefs rather than a local reference.
		AppData.prefs = getSharedPreferences("time",
				Context.MODE_PRIVATE);
		// Looks up views by layout ids as they stand; a renamed id in the layout breaks the cast
		// lookups here at startup.
		clearButton = (ImageButton)findViewById(R.id.choosedeletecancel);
		
		firstDot = (ImageView)findViewById(R.id.choosefirst);
		secondDot = (ImageView)findViewById(R.id.choosesceond);
		thirdDot = (ImageView)findViewById(R.id.choosethird);
		fourthDot = (ImageView)findViewById(R.id.choosefour);
		
		oneButton = (ImageButton)findViewById(R.id.btnchooseone);
		twoButton = (ImageButton)findViewById(R.id.btnchoosetwo);
		threeButton = (ImageButton)findViewById(R.id.btnchoosethree);
		fourButton = (ImageButton)findViewById(R.id.btnchoosefour);
		fiveButton = (ImageButton)findViewById(R.id.btnchoosefive);
		sixButton = (ImageButton)findViewById(R.id.btnchoosesix);
		sevenButton = (ImageButton)findViewById(R.id.btnchooseseven);
		eightButton = (ImageButton)findViewById(R.id.btnchooseeight);
		nineButton = (ImageButton)findViewById(R.id.btnchoosenine);
		zeroButton = (ImageButton)findViewById(R.id.btnchoosezero);
		
		
		
		
		// Each digit fills the next empty dot; the fourth digit saves the passcode and moves on to confirmation
		oneButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The checks run in dot order, so only the first empty dot is filled per press.
				// For example, pressing 1, 5, 9, 0 gives "1", "15", "159", and then saves "1590"
				// on the fourth press.
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "1";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "1";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "1";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "1";
					
					// Only the fourth digit reaches this write, so a passcode shorter than four
					// digits is never stored.
					SharedPreferences.Editor editor = AppData.prefs.edit();
					editor.putString("passcode", passcode);

					// apply updates the in-memory preferences at once and writes to disk in the
					// background, so the next screen can read the value immediately.
					editor.apply();
					
					// Once all four dots are full, no branch matches and further presses do
					// nothing. In any case, this call finishes the activity right after saving.
					goToConfirmPassword();
				}
			}
		});
		
		// Repeats the one-button chain with "2". Any change to the dot or save logic has to be
		// made in all ten digit listeners to keep them consistent.
		twoButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "2";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "2";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "2";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "2";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
					editor.putString("passcode", passcode);
					editor.apply();
					goToConfirmPassword();
				}
				}
		});
		// Same chain for "3"; the digit literal appears in two places, once in the first-dot
		// branch and once in the appends.
		threeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "3";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "3";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "3";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "3";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
					editor.putString("passcode", passcode);
					editor.apply();
					goToConfirmPassword();
				}
				}
		});
		fourButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "4";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "4";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "4";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "4";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
					editor.putString("passcode", passcode);
					editor.apply();
					
					goToConfirmPassword();
				}
				}
		});
		// Same chain for "5"; the save and hand-off happen inside the fourth-dot branch only.
		fiveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "5";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "5";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "5";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "5";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
					editor.putString("passcode", passcode);
					editor.apply();
					
					goToConfirmPassword();
				}
				}
		});
		sixButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "6";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "6";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "6";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "6";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
					editor.putString("passcode", passcode);
					editor.apply();
					
					goToConfirmPassword();
				}
				}
		});
		// Same chain for "7"; the indentation differs from the earlier listeners but the logic is
		// identical.
		sevenButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "7";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "7";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "7";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "7";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
		            editor.putString("passcode", passcode);
		            editor.apply();			
					
		            goToConfirmPassword();
				}
				}
		});
		eightButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "8";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "8";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "8";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "8";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
		            editor.putString("passcode", passcode);
		            editor.apply();			
					
		            goToConfirmPassword();
				}
				}
		});
		// Same chain for "9"; pressing it with three dots filled completes and stores the
		// passcode.
		nineButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "9";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "9";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "9";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "9";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
		            editor.putString("passcode", passcode);
		            editor.apply();			
					
		            goToConfirmPassword();
				}
				}
		});
		// Same chain for "0". A leading zero is kept, because the passcode is stored as a string
		// and not as a number.
		zeroButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(firstDot.getDrawable()==null){
					firstDot.setImageResource(R.drawable.pin_full_dot);
					passcode = "0";
				}
				else if(secondDot.getDrawable()==null){
					secondDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "0";
				}
				else if(thirdDot.getDrawable()==null){
					thirdDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "0";
				}
				else if(fourthDot.getDrawable()==null){
					fourthDot.setImageResource(R.drawable.pin_full_dot);
					passcode = passcode + "0";
					
					SharedPreferences.Editor editor = AppData.prefs.edit();
		            editor.putString("passcode", passcode);
		            editor.apply();			
					
		            goToConfirmPassword();
				}
				}
		});
		// Clears only the visible dots. The passcode field keeps its old text until the next digit
		// press replaces it through the first-dot branch.
		clearButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Any exception from clearing the views is printed and swallowed, so a press never
				// closes the screen.
				try {
					firstDot.setImageDrawable(null);
					secondDot.setImageDrawable(null);
					thirdDot.setImageDrawable(null);
					fourthDot.setImageDrawable(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	  /**
	   * Starts the confirmation screen, then finishes this one so it leaves the back stack. This
	   * way, returning from confirmation does not show a filled keypad.
	   */
	  private void goToConfirmPassword() {
			
			Intent intent = new Intent(NewPasswordActivity.this,ConfirmPasswordActivity.class);
			startActivity(intent);
			finish();
		}
	@Override
	public void onBackPressed(){
		// Any failure starting the activity is printed and swallowed, so Back then does nothing
		// visible instead of crashing.
		try {
			Intent intent = new Intent(this,PasswordActivity.class);
			startActivity(intent);
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
