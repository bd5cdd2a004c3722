/*
 * Runs the settings screen. One click handler serves the rate, about, more-apps, feedback and back
 * rows: they open a URL, show an about dialog, start a feedback email or return to MainActivity.
 * When the device is online, onCreate requests a native ad, which is rendered over a placeholder
 * once it arrives. The loaded ad is kept in a field and destroyed when it is replaced or when the
 * activity is destroyed. A nested RecyclerView touch listener turns taps and long presses on list
 * children into ClickListener callbacks that carry the child's position.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class Setting extends Activity implements View.OnClickListener{
	Context context;
	SharedPreferences Pref,pref;
	SharedPreferences.Editor editor;
	private RelativeLayout backLay;

	/**
	 * Filled only when the feedback row is tapped, and used only to build that email's subject.
	 */
	private String release,model;
	LinearLayout adContainer;
	RelativeLayout bannerAdLay,dummyBannerContainer;
	private RecyclerView list;
	SettingAdaptar adptr;
	/**
	 * The ad currently shown, owned by this activity; each replacement and onDestroy release it.
	 */
	private NativeAd nativeAd;
	/**
	 * The outer container is hidden entirely when offline; the dummy child is a placeholder that
	 * hides once an ad has loaded.
	 */
	private RelativeLayout nativeContainerLay,nativeDummyContainer;
	RelativeLayout rateLay, aboutLay, morelay, feedbacklay;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		context = this;
		bannerAdLay = findViewById(R.id.bannerAdLay);
		dummyBannerContainer = findViewById(R.id.dummy_banner_container);

		nativeContainerLay = findViewById(R.id.nativeContainerLay);
		nativeDummyContainer = findViewById(R.id.native_dummy_container);
			
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		editor = pref.edit();
		backLay = findViewById(R.id.backlayout);
		rateLay = findViewById(R.id.RateUslay);
		aboutLay = findViewById(R.id.aboutuslay);
		morelay = findViewById(R.id.moreappsLay);
		feedbacklay = findViewById(R.id.feedbackLay);
		rateLay.setOnClickListener(this);
		aboutLay.setOnClickListener(this);
		morelay.setOnClickListener(this);
		feedbacklay.setOnClickListener(this);
		backLay.setOnClickListener(this);
		title = findViewById(R.id.textView1);
		TextView ratetxt = findViewById(R.id.textView10);
		TextView abouttxt = findViewById(R.id.textView11);
		TextView moretxt = findViewById(R.id.moreappTxt);
		TextView feedbacktxt = findViewById(R.id.feedbackTxt);
		
		// The shared Roboto typeface from MyApplication is applied to the title and to all four
		// row labels.
		title.setTypeface(MyApplication.RobotoRegular);
		ratetxt.setTypeface(MyApplication.RobotoRegular);
		abouttxt.setTypeface(MyApplication.RobotoRegular);
		moretxt.setTypeface(MyApplication.RobotoRegular);
		feedbacktxt.setTypeface(MyApplication.RobotoRegular);

		// The native ad is asked only while online; offline its area is hidden.
		if (Constants.isNetworkConnected(context)) {
			NativeAdIntegration();
		} else {
			nativeContainerLay.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds an AdLoader for the native unit id from resources. The request is asynchronous:
	 * onNativeAdLoaded renders the ad into fl_adplaceholder, and the separate AdListener hides the
	 * dummy placeholder.
	 */
	public void NativeAdIntegration(){
		// Create a new ad loader builder that points to this activity.
		AdLoader.Builder builder = new AdLoader.Builder(Setting.this, getString(R.string.native_id));

		// Register a callback that is invoked when an ad is loaded.
		builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

			@Override
			public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
				// Drop the ad if the activity is going away.
				boolean isDestroyed = false;
				// isDestroyed() exists only from API 17, so on older devices the flag stays false
				// and only the finishing and configuration-change checks apply.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					isDestroyed = isDestroyed();
				}
				// An ad that arrives after the screen has started going away is destroyed at once
				// instead of being attached to views that are being torn down.
				if (isDestroyed || isFinishing() || isChangingConfigurations()) {
					unifiedNativeAd.destroy();
					return;
				}
				// The previous ad is released before the field is overwritten, so at most one live
				// ad is held.
				if (nativeAd != null) {
					nativeAd.destroy();
				}
				nativeAd = unifiedNativeAd;
				FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
				// The ad view is inflated without a parent; it gets its layout params when it is
				// added to the frame below.
				NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
				Constants.populateNativeAdView(unifiedNativeAd, adView);
				// Clearing the frame first means a second load replaces the old ad view instead of
				// stacking a new one under it.
				frameLayout.removeAllViews();
				frameLayout.addView(adView);
			}

		});

		// Create ad options to control ad behavior
		VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
		NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
		builder.withNativeAdOptions(adOptions);

		AdLoader adLoader = builder.withAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// This runs from the AdListener rather than the render callback; it only hides the
				// placeholder, and the ad view itself is added in onNativeAdLoaded.
				nativeDummyContainer.setVisibility(View.GONE);
			}
		})
				.build();
		// Load ad
		adLoader.loadAd(new AdRequest.Builder().build());
	}
	@Override
	protected void onDestroy() {
		// Releases the held ad before the activity is torn down; if no ad ever loaded, the field
		// is null and nothing is done.
		if (nativeAd != null) {
			nativeAd.destroy();
		}
		super.onDestroy();
	}
	
	@Override
	public void onClick(View vw) {
		switch (vw.getId()) {
		case R.id.backlayout:
			back();
			break;
		case R.id.RateUslay:
			// Rate Us and More Apps both hand a resource URL to whichever app handles ACTION_VIEW
			// for it.
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.app_url)));
			startActivity(i);
                break;

            case R.id.aboutuslay:
                dialog();
                break;
            case R.id.moreappsLay:
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps_url)));
                startActivity(in);
                break;
            case R.id.feedbackLay:
            	 // If no installed app accepts the send intent, startActivity throws, and the
            	 // toast below is shown instead.
            	 try {
                     // For model "X" on release "13" the subject is the verson string followed by
                     // " [X-13]".
                     release=android.os.Build.VERSION.RELEASE;
                     model=android.os.Build.MODEL;
                     Intent email = new Intent(android.content.Intent.ACTION_SEND);
                     // The message/rfc822 type limits the handlers to email-capable apps.
                     email.setType("message/rfc822");
                     email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                             getResources().getString(R.string.email)
                     });
                     email.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.verson) +" "+ "["+model+"-"+release+"]");
                     email.putExtra(Intent.EXTRA_TEXT, "" );
                     startActivity(email);
                 } catch (Exception e) {

                     Toast.makeText(context, "Please Install app for email", Toast.LENGTH_LONG).show();
                 }
                 break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		// back() starts MainActivity and finishes, and the default handler then ends this activity
		// as well, so MainActivity is shown through a fresh start rather than through the back
		// stack.
		back();
		super.onBackPressed();
	}
	/**
	 * Starts a new MainActivity with the push-right transition, then closes this screen; it is
	 * shared by the back row and the hardware back key.
	 */
	private void back() {
		startActivity(new Intent(context, MainActivity.class));
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		finish();
	}
	
	 /**
	  * Converts raw touches on a RecyclerView into click and long-click callbacks. A single tap is
	  * recognised because onSingleTapUp returns true, which makes the detector report true on that
	  * tap's up event.
	  */
	 static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
	    {

	        private GestureDetector gestureDetector;
	        private ClickListener clickListener;

	        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {

	            this.clickListener = clickListener;
	            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

	                @Override
	                public boolean onSingleTapUp(MotionEvent e) {
	                    return true;
	                }

	                @Override
	                public void onLongPress(MotionEvent e) {
	                    // The long-pressed child is looked up from the press coordinates, so a
	                    // press over empty space yields null and no callback.
	                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
	                    if (child != null && clickListener != null) {
	                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
	                    }
	                }
	            });

	        }

	        @Override
	        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

	            View child = rv.findChildViewUnder(e.getX(), e.getY());
	            // Because of the && order, the detector is fed only events that land on a child
	            // while a listener is set; touches over empty space never reach it.
	            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
	                clickListener.onClick(child, rv.getChildPosition(child));
	            }
	            // Returning false never intercepts, so children still receive every event and this
	            // listener's onTouchEvent is never invoked.
	            return false;
	        }

	        @Override
	        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

	        }

	        @Override
	        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	        }
	    }


	    /**
	     * Receives the touched child view and the position that getChildPosition reports for it.
	     */
	    public interface ClickListener
	    {
	        public void onClick(View view, int position);
	        public void onLongClick(View view, int position);
	    }
	    @Override
	    protected void onStart() {
	    	super.onStart();
	    }
	    
	    @Override
	    protected void onStop() {
	    	super.onStop();
	    }
	 /**
	  * Shows the about-us layout in a title-less dialog whose window background is transparent, so
	  * the layout's own background gives the dialog its visible shape; the dialog's button cancels
	  * it.
	  */
	 public void dialog(){
	        final Dialog dialog = new Dialog(context);
	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        LayoutInflater li = LayoutInflater.from(context);
	        View promptsView = li.inflate(R.layout.alert_aboutus, null);
	        final RelativeLayout dialogButton=promptsView.findViewById(R.id.dialogButton);
	        final TextView headText = promptsView.findViewById(R.id.textView2);
	        final TextView alertText = promptsView.findViewById(R.id.textView4);
	        headText.setTypeface(MyApplication.RobotoRegular);
	        alertText.setTypeface(MyApplication.RobotoRegular);
	        dialogButton.setOnClickListener(new View.OnClickListener() {@Override
	            public void onClick(View v) {
	                dialog.cancel();
	        }
	        });
	        dialog.setContentView(promptsView);
	        dialog.show();
	    }
}
