/*
 * Shows the list of saved game apps and lets the user launch them, open InstallappsList to add
 * more, or delete them. onResume reloads the list from DataBase into the static
 * MainAdaptar.mainlist, attaches icons from the package manager and binds a fresh adapter. Taps
 * and long presses reach the activity through RecyclerTouchListener and the ClickListener
 * callbacks. A long press switches into a selection mode held in the static MainAdaptar.chk and
 * selectedCount; in that mode taps toggle items and the floating button deletes the checked ones.
 * startUnCheck is the only code that sets chk back to 0.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melnykov.fab.FloatingActionButton;

public class MainActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {


    private RecyclerView listmain;
    private FloatingActionButton addbtn;
    private RelativeLayout bannerAdLay;
    private int checkBack;
    public static int notificationIdOne = 1;
    TextView titleTxt;
    private RelativeLayout settinglay;

    private AdView adview;

    MainAdaptar mainAdaptor;
    Context context;
    TextView emptyText;
    TextView minimize;
    TextView exit;
    TextView bodytxt, moreapps, tit;
    TextView guideText;

    SharedPreferences.Editor editor;
    SharedPreferences Pref;
    Handler handler = new Handler();

    ImageView RippleImage;
    LinearLayout adContainer;
    ImageView appIcon;
    ImageView ringBorder;

    private RelativeLayout dummyBannerContainer;
    private RelativeLayout notnowBtn;
    private RelativeLayout ratelay;
    private RelativeLayout moreAppbtn = null;

    private ImageView apicon;
    /**
     * Number of checked items. A long press sets it to 1 before selection mode begins, and
     * startUnCheck resets it to 0. Being static, it outlives the activity instance, as
     * MainAdaptar.chk does.
     */
    public static int selectedCount = 0;

    private RelativeLayout header;
    private Animation rotation, heatbeatAnim, fadeIn, pulse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        context = this;

        bannerAdLay = findViewById(R.id.bannerAdLay);
        dummyBannerContainer = findViewById(R.id.dummy_banner_container);
        // Ads are set up only with a network connection; offline the whole banner area is hidden.
        // The interstitial is requested only when Constants holds none yet, so coming back to this
        // screen does not load another.
        if (Constants.isNetworkConnected(context)) {

            if (Constants.interstitialAd == null) {
                Constants.forInterstitialLoad(context);
            }

            adview = findViewById(R.id.adView);
            // Once the banner has loaded it takes the place of the placeholder container shown
            // until then.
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
            bannerAdLay.setVisibility(View.GONE);
        }

        Pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = Pref.edit();

        addbtn = findViewById(R.id.addbtn);
        addbtn.setOnClickListener(this);

        titleTxt = findViewById(R.id.TitleText);

        listmain = findViewById(R.id.mainlist);

        settinglay = findViewById(R.id.settinglay);

        emptyText = findViewById(R.id.emptyText);
        guideText = findViewById(R.id.guideText);


        apicon = findViewById(R.id.apicn);
        header = findViewById(R.id.head);


        titleTxt.setTypeface(MyApplication.RobotoRegular);
        emptyText.setTypeface(MyApplication.RobotoRegular);
        guideText.setTypeface(MyApplication.RobotoRegular);



        rotation = AnimationUtils.loadAnimation(context,
                R.anim.rotate);

        heatbeatAnim = AnimationUtils.loadAnimation(this, R.anim.heart_beat);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);

        apicon.setOnClickListener(this);
        settinglay.setOnClickListener(this);


        // Row touches are watched by one item touch listener rather than per-row click handlers;
        // RecyclerTouchListener decides which touches are taps and which are long presses.
        listmain.addOnItemTouchListener(new RecyclerTouchListener(context, listmain, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // In selection mode a tap toggles the item and keeps selectedCount in step;
                // dropping to 0 leaves selection mode. Outside it, and with no long press on its
                // way into it, a tap opens BoostingActivity for that item.
                if (MainAdaptar.chk == 1) {
                    if (MainAdaptar.mainlist.get(position).ischecked) {
                        MainAdaptar.mainlist.get(position).ischecked = false;
                        selectedCount--;
                        titleTxt.setText("Selected : " + selectedCount);
                        if (selectedCount == 0) {
                            startUnCheck();
                        }
                    } else {
                        MainAdaptar.mainlist.get(position).ischecked = true;

                        selectedCount++;
                        titleTxt.setText("Selected : " + selectedCount);
                    }
                    mainAdaptor.notifyDataSetChanged();
                } else if (selectedCount == 0) {
                    BoostingActivity.item = MainAdaptar.mainlist.get(position);
                    startActivity(new Intent(MainActivity.this, BoostingActivity.class));
                }
            }

            @Override
            public void onLongClick(View view, final int position) {
                // Outside selection mode the long press itself counts as the first selection, so
                // the title reads "Selected : 1" once startCheck runs. In selection mode the count
                // is left alone and startCheck does nothing, so the press only redraws the list
                // and title.
                if (MainAdaptar.chk == 0) {
                    // A press while selection mode is still on its way is not counted again.
                    if (selectedCount > 0)
                        return;
                    selectedCount++;
                }
                // Enter selection mode after a short delay
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(800);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // View changes must run on the main thread, so the delayed work hops back
                        // through runOnUiThread. During the 800 ms wait chk is still 0 but
                        // selectedCount is already 1, so taps neither toggle items nor open
                        // BoostingActivity.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                startCheck(position);
                                mainAdaptor.notifyDataSetChanged();
                                titleTxt.setText("Selected : " + selectedCount);
                            }
                        });
                    }
                }.start();

                // Runs at once, before the delayed switch into selection mode has happened.
                setEmptyText();


            }
        }));

    }

    /**
     * Shows either the empty-list message or the guide text, and picks the add-button icon from
     * whether the list has any items.
     */
    private void setEmptyText() {
        if (MainAdaptar.mainlist.size() > 0) {
            emptyText.setVisibility(View.GONE);
            guideText.setVisibility(View.VISIBLE);
            addbtn.setImageResource(R.drawable.plus_img);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            guideText.setVisibility(View.GONE);
            addbtn.setImageResource(R.drawable.plus);

        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.addbtn:

                // With nothing selected the button adds games by opening InstallappsList with
                // request code 1; otherwise it deletes the checked items.
                if (selectedCount == 0) {

                    Intent intent = new Intent(context, InstallappsList.class);
                    startActivityForResult(intent, 1);
                } else {
                    // Delete every selected item from the database and the list
                    for (int a = 0; a < MainAdaptar.mainlist.size(); a++) {
                        if (MainAdaptar.mainlist.get(a).ischecked) {
                            DataBase db = new DataBase(context);
                            db.deleterow(MainAdaptar.mainlist.get(a).getTitle());
                            MainAdaptar.mainlist.remove(a);
                            a--;
                            setEmptyText();
                        }
                    }
                    // Clears the remaining flags, redraws the list, resets the count and title,
                    // and restores the add icon.
                    startUnCheck();


                }

                break;

            case R.id.apicn:
                break;


            case R.id.settinglay:


                // With an interstitial already loaded, settings are reached through
                // InterstitialAdsActivity, which is passed 1 under
                // Constants.SaveStateOfReturnActivity; otherwise Setting opens directly. In both
                // cases this activity finishes.
                if (Constants.interstitialAd != null) {
                    Intent i2 = new Intent(context, InterstitialAdsActivity.class);
                    i2.putExtra(Constants.SaveStateOfReturnActivity, 1);
                    startActivity(i2);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                } else {
                    startActivity(new Intent(context, Setting.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // A fresh adapter is made on each resume and must exist before startUnCheck runs, because
        // startUnCheck calls notifyDataSetChanged on it. Since chk is static, selection mode may
        // still be on from before the pause or from an earlier instance.
        mainAdaptor = new MainAdaptar(context);

        if (MainAdaptar.chk == 1) {
            startUnCheck();
        }
        // The list is rebuilt from the database on every resume, so rows added or removed in other
        // screens appear here.
        MainAdaptar.mainlist.clear();
        db = new DataBase(context);
        MainAdaptar.mainlist = db.getvalues();
        // Icons are looked up by package name. An app that is no longer installed throws
        // NameNotFoundException, keeps no image, and is drawn with the adapter's default icon.
        for (int a = 0; a < MainAdaptar.mainlist.size(); a++) {
            try {
                Drawable ico = getPackageManager().getApplicationIcon(MainAdaptar.mainlist.get(a).getPackege());
                MainAdaptar.mainlist.get(a).setImage(ico);


            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }


        changeFloatingButtonImage();
        setEmptyText();
        listmain.setLayoutManager(new LinearLayoutManager(context));
        // Links the floating button to this list's scrolling.
        addbtn.attachToRecyclerView(listmain);
        listmain.setAdapter(mainAdaptor);
        super.onResume();
    }


    /**
     * Makes the same icon choice as setEmptyText but leaves the texts alone; startUnCheck uses it
     * to replace the delete icon.
     */
    private void changeFloatingButtonImage() {
        if (MainAdaptar.mainlist.size() > 0) {
            addbtn.setImageResource(R.drawable.plus_img);
        } else {
            addbtn.setImageResource(R.drawable.plus);

        }
    }


    /**
     * Back never leaves the screen directly; it opens the exit dialog instead.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }






    /**
     * Builds the dialog anew on every call and rebinds the view fields to it. The not-now button
     * finishes the activity. The rate button opens app_url and cancels the dialog. The more-apps
     * button opens more_apps_url and leaves the dialog showing.
     */
    public void exitDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context)
                .inflate(R.layout.exit_dialog, null);
        notnowBtn = view.findViewById(R.id.notnowlay);
        ratelay = view.findViewById(R.id.ratelay);
        moreAppbtn = view.findViewById(R.id.freeapplay);
        tit = view.findViewById(R.id.textView3);
        bodytxt = view.findViewById(R.id.textView4);
        moreapps = view.findViewById(R.id.textView5);
        minimize = view.findViewById(R.id.textView7);
        exit = view.findViewById(R.id.textView6);
        tit.setTypeface(MyApplication.RobotoBold);
        bodytxt.setTypeface(MyApplication.RobotoRegular);
        moreapps.setTypeface(MyApplication.RobotoBold);
        minimize.setTypeface(MyApplication.RobotoBold);
        exit.setTypeface(MyApplication.RobotoBold);
        ratelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.app_url))));
                dialog.cancel();
            }
        });
        notnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                dialog.cancel();
            }
        });
        moreAppbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more_apps_url)));
                startActivity(intent);
            }
        });


        dialog.setContentView(view);


        dialog.show();

    }


    /**
     * Callback pair that RecyclerTouchListener uses to hand the touched row's view and adapter
     * position to the activity.
     */
    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }




    /**
     * Acts only when selection mode is off. It marks the long-pressed item, hides the app icon,
     * turns the floating button into a delete button and sets chk to 1. selectedCount is not
     * changed here because onLongClick has already counted the item.
     */
    public void startCheck(int posn) {

        if (MainAdaptar.chk == 0) {
            MainAdaptar.mainlist.get(posn).ischecked = true;

            apicon.setVisibility(View.GONE);

            addbtn.setImageResource(R.drawable.ic_action_delete);

            MainAdaptar.chk = 1;
        }
    }

    /**
     * Leaves selection mode. It unchecks every item, redraws the list, restores the add icon and
     * the app icon, and resets chk, selectedCount and the title. mainAdaptor must already be set.
     */
    public void startUnCheck() {
        for (int i = 0; i < MainAdaptar.mainlist.size(); i++) {
            MainAdaptar.mainlist.get(i).ischecked = false;
        }
        mainAdaptor.notifyDataSetChanged();
        changeFloatingButtonImage();
        apicon.setVisibility(View.VISIBLE);
        MainAdaptar.chk = 0;
        selectedCount = 0;
        titleTxt.setText("Game Booster");

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            final long id) {

    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, View view,
                                   final int position, long id) {
        return true;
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
     * Closes the database opened by the latest onResume; an error while closing is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    DataBase db;

    /**
     * Turns raw list touches into ClickListener calls through a GestureDetector. A tap is reported
     * when the detector's onTouchEvent returns true, which happens because onSingleTapUp returns
     * true. A long press is reported from inside onLongPress.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private MainActivity.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final MainActivity.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The row is found from the press coordinates; a press over blank space
                    // reports nothing.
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
            // Because of short-circuiting, the detector only sees events that land on a row while
            // a listener is set.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false lets the RecyclerView keep handling the same events, so scrolling
            // still works.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }
}
