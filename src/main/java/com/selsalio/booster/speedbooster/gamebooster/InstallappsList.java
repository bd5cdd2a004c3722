/*
 * Shows the installed non-system apps as a checkable list and saves the checked ones to the
 * database. It leaves out one package named by a string resource and any package that
 * Constants.contain reports as already in the main list. onResume calls refreshAdepter, which
 * rebuilds the static ListAdaptar.listApps, resets checkedCount, creates the adapter and starts
 * LoadIconsTask to fill an icon map off the main thread. Row taps keep each AppItem's ischecked
 * flag and checkedCount in step. The add button stores every checked item, drops it from the list
 * and closes the screen.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class InstallappsList extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

    Context context;
    private FloatingActionButton addBtn;
    private RelativeLayout back;
    /**
     * Package name to icon, built by LoadIconsTask; a value is null when the package could not be
     * found, and the adapter then draws its default image.
     */
    Map<String, Drawable> icons;
    ListAdaptar mAdaptor;
    PackageInfo p;
    private RecyclerView mlist;
    private TextView textView1;
    /**
     * Running count of checked rows; every toggle changes it by one, and the add button acts only
     * while it is above 0. It is static, so it is reset whenever the list is rebuilt unchecked.
     */
    public static int checkedCount = 0;
    private AdView adview;
    private RelativeLayout bannerAdLay, dummyBannerContainer;

    /**
     * Passed to loadInstalledApps on every refresh, so packages with FLAG_SYSTEM set are left out.
     */
    private static final boolean INCLUDE_SYSTEM_APPS = false;

    LinearLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installapps_list);

        context = this;
        back = findViewById(R.id.backlay);
        addBtn = findViewById(R.id.addbtn);
        addBtn.setOnClickListener(this);

        mlist = findViewById(R.id.listapps);
        mlist.setLayoutManager(new LinearLayoutManager(context));

        back.setOnClickListener(this);

        bannerAdLay = findViewById(R.id.bannerAdLay);
        dummyBannerContainer = findViewById(R.id.dummy_banner_container);

        // Offline, no ads are requested and the whole banner area is hidden; online, an
        // interstitial is loaded for later screens only if none is cached yet.
        if (Constants.isNetworkConnected(context)) {
            if (Constants.interstitialAd == null) {
                Constants.forInterstitialLoad(context);
            }

            adview = findViewById(R.id.adView);
            adview.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Swaps the placeholder for the banner only once an ad has arrived, so the
                    // placeholder stays until then.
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

        // Tapping a row flips its checkbox and the AppItem flag together, and moves checkedCount by
        // one so the count matches the rows.
        mlist.addOnItemTouchListener(new Setting.RecyclerTouchListener(context,
                mlist, new Setting.ClickListener() {

            @Override
            public void onClick(View view, final int position) {

                final CheckBox c = view.findViewById(R.id.checkBox1);
                if (c.isChecked()) {
                    c.setChecked(false);
                    ListAdaptar.listApps.get(position).ischecked = false;
                    checkedCount--;
                } else {
                    c.setChecked(true);
                    ListAdaptar.listApps.get(position).ischecked = true;
                    checkedCount++;
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        textView1 = findViewById(R.id.textView1);
        textView1.setTypeface(MyApplication.RobotoRegular);

    }

    /**
     * Builds a fresh list from the packages the PackageManager reports. A package is kept only if
     * it passes the system filter, is not the package named by R.string.ignore_url, and
     * Constants.contain does not return 1 for it against MainAdaptar.mainlist. A package that
     * throws NullPointerException, such as one with no application info, is logged and skipped
     * while the loop goes on.
     */
    private ArrayList<AppItem> loadInstalledApps(boolean includeSysApps) {
        ArrayList<AppItem> apps = new ArrayList<>();

        apps.clear();

        PackageManager manager = getPackageManager();
        List<PackageInfo> packlistinfo = manager.getInstalledPackages(0);
        for (int i = 0; i < packlistinfo.size(); i++) {
            try {
                p = packlistinfo.get(i);
                ApplicationInfo ai = p.applicationInfo;

                // Masking keeps only the system bit: flags 0x81 & FLAG_SYSTEM (0x1) equals
                // FLAG_SYSTEM, so that app is dropped unless includeSysApps is true.
                if (includeSysApps || ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)) {

                    AppItem app = new AppItem();
                    app.setTitle(p.applicationInfo.loadLabel(
                            manager).toString());
                    app.setPackege(p.packageName);
                    // Skip this app itself and apps already in the main list
                    int status = Constants.contain(MainAdaptar.mainlist, p.packageName);
                    if (!(p.packageName.equals(getResources().getString(R.string.ignore_url)))) {
                        if (status != 1) {
                            apps.add(app);
                        }
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return apps;
    }

    @SuppressWarnings("FieldCanBeLocal")
    private class LoadIconsTask extends AsyncTask<AppItem, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(AppItem... params) {
            icons = new HashMap<>();

            PackageManager pm = getApplicationContext().getPackageManager();
            for (AppItem item : params) {
                Drawable ic = null;
                String packageName = item.getPackege();
                try {

                    ic = pm.getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();

                }
                // The null from a failed lookup is still stored, and HashMap accepts it, so every
                // app gets a key.
                icons.put(item.getPackege(), ic);
            }
            mAdaptor.setIcons(icons);

            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // Runs on the main thread after doInBackground, so the rows are rebound with the map
            // set there.
            mAdaptor.notifyDataSetChanged();
        }

    }

    /**
     * Rebuilds the list and the adapter, and restarts checkedCount at 0. When no app qualifies, no
     * adapter is made and no icon task starts.
     */
    public void refreshAdepter() {
        try {
            ListAdaptar.listApps = loadInstalledApps(INCLUDE_SYSTEM_APPS);
            checkedCount = 0;
            if (ListAdaptar.listApps.size() > 0) {

                mAdaptor = new ListAdaptar(context);
                // The adapter must exist before the task starts, because doInBackground hands its
                // icons to mAdaptor.
                new LoadIconsTask()
                        .execute(ListAdaptar.listApps.toArray(new AppItem[0]));

                addBtn.attachToRecyclerView(mlist);
                mlist.setAdapter(mAdaptor);
                mAdaptor.notifyDataSetChanged();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Same toggle as the touch listener in onCreate, but for an AdapterView, taking the
        // AppItem from the parent rather than from ListAdaptar.listApps.
        AppItem m = (AppItem) parent.getItemAtPosition(position);

        CheckBox c = view.findViewById(R.id.checkBox1);
        if (c.isChecked()) {
            c.setChecked(false);
            m.ischecked = false;
            checkedCount--;
        } else {
            c.setChecked(true);
            m.ischecked = true;
            checkedCount++;
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.backlay) {
            finish();
        } else if (id == R.id.addbtn) {
            // checkedCount, not a scan of the list, decides whether anything is selected; at 0
            // only the toast is shown.
            if (checkedCount > 0) {
                if (ListAdaptar.listApps.size() > 0) {
                    DataBase db = new DataBase(context);
                    for (int i = 0; i < ListAdaptar.listApps.size(); i++) {
                        if (ListAdaptar.listApps.get(i).ischecked) {
                            db.insertrow(
                                    ListAdaptar.listApps.get(i).getTitle(),
                                    ListAdaptar.listApps.get(i).getPackege());
                            // Removing at i shifts the next item down to i, so i is stepped back
                            // to revisit that index; with checked rows at 2 and 3, removing 2 sets
                            // i to 1, the loop moves it to 2, and the old row 3 is still saved.
                            ListAdaptar.listApps.remove(i);
                            i = i - 1;

                        }
                    }
                    db.close();

                    mAdaptor.notifyDataSetChanged();
                    finish();
                    // Reset after finish() is requested, since the static count outlives this
                    // screen.
                    checkedCount = 0;
                }

            } else {
                Toast.makeText(context, "Select item first", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    protected void onResume() {

        // Refreshing here rather than in onCreate rereads the package list and the main-list
        // filter each time the screen comes back.
        refreshAdepter();
        super.onResume();
    }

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
}
