/*
 * Plays a timed boosting animation for the app held in the static item, then kills that app's
 * background processes and launches it. onCreate loads a banner ad when online, gives each entry
 * of Splash.boostingList a cached icon or the standard bubble, and starts iconLoop on its own
 * thread. It also posts three delayed steps on the main looper: a pulse at 200 ms, ripple and
 * shake at 500 ms, and the kill-and-launch step at 7000 ms. iconLoop and the six slot runnables
 * share pos, remaining and gotException. iconLoop writes them from the background thread, and the
 * slots read them on the UI thread.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.skyfishjy.library.RippleBackground;

public class BoostingActivity extends Activity {

	public static int BoostValue = 0;
	private ActivityManager activityManager;
	ImageView ringBorder;
	ImageView appIcon, appImg1, appImg2, appImg3, appImg4, appImg5, appImg6,
			RippleImage;
	RippleBackground rippleBackground;
	TextView loadingText;
	/**
	 * Must be set before this activity starts. Its title labels the screen, its image fills the
	 * centre icon and its package is killed and launched at the 7 s step.
	 */
	public static AppItem item;
	private Animation rotation;
	private Animation fadeIn;
	private Animation rotateScaleAnim1;
	private Animation rotateScaleAnim2;
	private Animation rotateScaleAnim3;
	private Animation rotateScaleAnim4;
	private Animation rotateScaleAnim5;
	private Animation rotateScaleAnim6;
	private Animation pulse;
	private Animation shakeAnim;
	Context context;
	private InterstitialAd InterstilAds;
	RelativeLayout dummyBannerContainer;
	private Drawable mStdImg;
	LinearLayout adContainer;
	RelativeLayout bannerAdLay;
	private AdView adview;

	/**
	 * Created during field setup on the main thread, so everything posted through it runs on the
	 * UI thread. onDestroy clears it, which drops any slot or final step still pending.
	 */
	Handler handler = new Handler();
	/**
	 * Set when a slot's item is missing or a slot throws. iconLoop checks it after posting each
	 * group and stops instead of sleeping.
	 */
	boolean gotException = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.boosting_activity);
		context = this;

		// Fallback icon for apps with no entry in Splash.icons.
		mStdImg = getResources()
				.getDrawable(R.drawable.white_bubble);

		bannerAdLay = findViewById(R.id.bannerAdLay);
		dummyBannerContainer = findViewById(R.id.dummy_banner_container);

		// Ads are set up only when online. The interstitial is preloaded here if none exists,
		// because the final step checks it to choose the launch route.
		if (Constants.isNetworkConnected(context)) {
			if (Constants.interstitialAd == null)
				Constants.forInterstitialLoad(context);
			adview = findViewById(R.id.adView);
			// The banner replaces the placeholder container only once an ad has loaded, so a
			// failed load leaves the placeholder showing.
			adview.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adview.setVisibility(View.VISIBLE);
					dummyBannerContainer.setVisibility(View.GONE);
					super.onAdLoaded();
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			adview.loadAd(adRequest);
		} else {
			// Offline, the whole banner area is hidden.
			bannerAdLay.setVisibility(View.GONE);
		}

		loadingText = findViewById(R.id.lodingtxt);
		loadingText.setTypeface(MyApplication.RobotoRegular);

		if (item != null)
			loadingText.setText(item.getTitle() + " is boosting ...");
		RippleImage = findViewById(R.id.RippleImage);
		rippleBackground = findViewById(R.id.content);
		appIcon = findViewById(R.id.boostAppImg);
		appIcon.setBackgroundDrawable(item.getImage());
		rotation = AnimationUtils.loadAnimation(context, R.anim.rotate);
		fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);

		rotateScaleAnim1 = AnimationUtils.loadAnimation(context,
				R.anim.rotate_scale_anim1);
		rotateScaleAnim2 = AnimationUtils.loadAnimation(context,
				R.anim.rotate_scale_anim2);
		rotateScaleAnim3 = AnimationUtils.loadAnimation(context,
				R.anim.rotate_scale_anim3);
		rotateScaleAnim4 = AnimationUtils.loadAnimation(context,
				R.anim.rotate_scale_anim4);
		rotateScaleAnim5 = AnimationUtils.loadAnimation(context,
				R.anim.rotate_scale_anim5);
		rotateScaleAnim6 = AnimationUtils.loadAnimation(context,
				R.anim.rotate_scale_anim6);

		appImg1 = findViewById(R.id.appImg1);
		appImg2 = findViewById(R.id.appImg2);
		appImg3 = findViewById(R.id.appImg3);
		appImg4 = findViewById(R.id.appImg4);
		appImg5 = findViewById(R.id.appImg5);
		appImg6 = findViewById(R.id.appImg6);

		// Use the cached icon of each app, or the standard bubble if none is known
		for (AppItem gr : Splash.boostingList) {
			if (Splash.icons != null
					&& Splash.icons.get(gr.getPackege()) != null) {
				gr.setImage(Splash.icons.get(gr.getPackege()));
			} else {
				gr.setImage(mStdImg);
			}
		}

		// Runs off the UI thread because it sleeps 1.7 s between groups. All view work is posted
		// back through runOnUiThread and handler.
		new Thread(iconLoop).start();

		handler.postDelayed(new Runnable() {

			public void run() {
				RippleImage.startAnimation(pulse);

				RippleImage.setVisibility(View.VISIBLE);

			}
		}, 200);

		// shakeAnim is assigned only here, and the 7000 ms step cancels it. Both are posted on the
		// main looper, so this 500 ms step runs first.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				rippleBackground.startRippleAnimation();

				shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
				appIcon.setVisibility(View.VISIBLE);
				appIcon.setAnimation(shakeAnim);
			}
		}, 500);

		// After the boosting animation, kill the app's background processes and launch it
		handler.postDelayed(new Runnable() {
			public void run() {

				try {
					shakeAnim.cancel();
					appIcon.clearAnimation();
					rippleBackground.stopRippleAnimation();
					RippleImage.clearAnimation();

					activityManager = (ActivityManager) context
							.getSystemService(Context.ACTIVITY_SERVICE);

					// This call needs the KILL_BACKGROUND_PROCESSES permission. If it throws, the
					// catch below only logs, so no launch or finish happens.
					activityManager
							.killBackgroundProcesses(item.getPackege());
					Intent i = context.getPackageManager()
							.getLaunchIntentForPackage(item.getPackege());
					// With a launch intent and a loaded interstitial, the launch intent is handed
					// over in a static field and InterstitialAdsActivity opens with return state
					// 2. Otherwise the app starts directly.
					if (i != null && Constants.interstitialAd != null) {
						InterstitialAdsActivity.LaunchIntent = i;
						Intent intent = new Intent(
								context,
								InterstitialAdsActivity.class);
						intent.putExtra(Constants.SaveStateOfReturnActivity, 2);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in,
								R.anim.push_left_out);
						finish();
					} else {
						// A package with no launch intent leaves i null: nothing is launched, and
						// the screen still finishes.
						if (i != null)
							context.startActivity(i);
						finish();
					}
				} catch (Exception e) {
					Log.e("Log", "boostingRunnable Exception: " + e.getMessage());
				}

			}
		}, 7000);
	}
	
	/**
	 * Each pass sets pos to the group's first index and remaining to the count left from there. It
	 * then posts up to six icon steps, 200 ms apart, starting at 500 ms. Example: 14 items give
	 * groups at 0, 6 and 12; the last has remaining 2.
	 */
	Runnable iconLoop = new Runnable() {

		@Override
		public void run() {
			// Animate the app icons in groups of six
			for (int i = 0; i < Splash.boostingList.size(); i = i + 6) {
				// pos and remaining are fields, not locals, because the posted slot runnables read
				// them later on the UI thread.
				pos = i;
				remaining = Splash.boostingList.size() - pos;
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						try {
							// Slot n is posted only when at least n items remain from pos, and it
							// shows item pos+n-1. Example: remaining 2 posts slots 1 and 2 and
							// sets gotException, so the loop stops after that group.
							if (remaining >= 1) {
								handler.postDelayed(imageAnimRunnable1, 500);
							} else
								gotException = true;
							if (remaining >= 2) {
								handler.postDelayed(imageAnimRunnable2, 700);
							} else
								gotException = true;
							if (remaining >= 3) {
								handler.postDelayed(imageAnimRunnable3, 900);
							} else
								gotException = true;
							if (remaining >= 4) {
								handler.postDelayed(imageAnimRunnable4, 1100);
							} else
								gotException = true;
							if (remaining >= 5) {
								handler.postDelayed(imageAnimRunnable5, 1300);
							} else
								gotException = true;
							if (remaining >= 6) {
								handler.postDelayed(imageAnimRunnable6, 1500);
							} else
								gotException = true;
						} catch (Exception e) {
							gotException = true;
						}
					}
				});
				// Sleeps 1.7 s, one step past the last slot's 1.5 s delay, so that slot still reads
				// this group's pos. Stops once any step has set gotException.
				if (!gotException) {
					try {
						Thread.sleep(1700);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else
					break;
			}
		}
	};

	/**
	 * Volatile so the UI thread sees values written by the iconLoop thread.
	 */
	private volatile int remaining = 0;
	private volatile int pos = 0;

	/**
	 * Slot 1 shows the group's first item. A failed lookup or view call is caught and only sets
	 * gotException.
	 */
	Runnable imageAnimRunnable1 = new Runnable() {
		@Override
		public void run() {
			try {
				appImg1.setBackgroundDrawable(Splash.boostingList
						.get(pos).getImage());
				appImg1.startAnimation(rotateScaleAnim1);
				appImg1.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				gotException = true;
			}
		}
	};
	/**
	 * Slots 2 to 6 repeat slot 1 with offsets 1 to 5 from pos and their own view and animation.
	 */
	Runnable imageAnimRunnable2 = new Runnable() {
		@Override
		public void run() {
			try {
				appImg2.setBackgroundDrawable(Splash.boostingList
						.get(pos + 1).getImage());
				appImg2.startAnimation(rotateScaleAnim2);
				appImg2.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				gotException = true;
			}
		}
	};

	Runnable imageAnimRunnable3 = new Runnable() {
		@Override
		public void run() {
			try {
				appImg3.setBackgroundDrawable(Splash.boostingList
						.get(pos + 2).getImage());
				appImg3.startAnimation(rotateScaleAnim3);
				appImg3.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				gotException = true;
			}
		}
	};

	Runnable imageAnimRunnable4 = new Runnable() {
		@Override
		public void run() {
			try {
				appImg4.setBackgroundDrawable(Splash.boostingList
						.get(pos + 3).getImage());
				appImg4.startAnimation(rotateScaleAnim4);
				appImg4.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				gotException = true;
			}
		}
	};

	Runnable imageAnimRunnable5 = new Runnable() {
		@Override
		public void run() {
			try {
				// Returns without animating when pos+4 is past the end; the other slots rely on
				// the remaining checks and the catch instead.
				if (pos + 4 > Splash.boostingList.size() - 1)
					return;
				appImg5.setBackgroundDrawable(Splash.boostingList
						.get(pos + 4).getImage());
				appImg5.startAnimation(rotateScaleAnim5);
				appImg5.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				gotException = true;
			}
		}
	};
	Runnable imageAnimRunnable6 = new Runnable() {
		
		@Override
		public void run() {
			try {
				appImg6.setBackgroundDrawable(Splash.boostingList
						.get(pos + 5).getImage());
				appImg6.startAnimation(rotateScaleAnim6);
				appImg6.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				gotException = true;
			}
		}
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Leaving before the boost ends cancels the pending kill and launch.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
