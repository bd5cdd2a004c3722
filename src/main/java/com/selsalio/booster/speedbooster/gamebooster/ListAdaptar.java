/*
 * Feeds the RecyclerView in InstallappsList from the static listApps. Because the list is static,
 * the activity and the adapter share one list, and any change to it shows on the next notify. Each
 * bound row takes its title, checkbox state and icon from the AppItem at that position, with the
 * icon looked up by package in a map set through setIcons.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class ListAdaptar extends RecyclerView.Adapter<ListAdaptar.MyviewHolder> {

    public static ArrayList<Item> listitem = new ArrayList<>();
    /**
     * Replaced wholesale by InstallappsList.refreshAdepter and read there by position, so indexes
     * here and in the activity match.
     */
    public static ArrayList<AppItem> listApps = new ArrayList<>();

    Context context;

    private LayoutInflater mInflater;
    private Map<String, Drawable> mIcons;
    private Drawable mStdImg;

    public ListAdaptar(Context context) {
        super();

        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Fallback image for rows whose package has no icon in the map, or for rows bound before
        // any map is set.
        mStdImg = context.getResources().getDrawable(
                R.drawable.ic_launcher);

    }

    public void setIcons(Map<String, Drawable> icons) {
        mIcons = icons;
    }

    @Override
    public int getItemCount() {
        return listApps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder myviewHolder, int i) {
        final AppItem appItem = listApps.get(i);

        myviewHolder.mTitle.setTypeface(MyApplication.RobotoRegular);

        // Set on every bind, since a recycled holder would otherwise keep the previous row's tick.
        myviewHolder.chbox.setChecked(appItem.ischecked);
        myviewHolder.chbox.setTag(appItem);
        myviewHolder.setTitle(appItem.getTitle());

        if (mIcons != null && mIcons.get(appItem.getPackege()) != null) {
            myviewHolder.mIcon.setImageDrawable(mIcons.get(appItem.getPackege()));
        } else {
            myviewHolder.mIcon.setImageDrawable(mStdImg);
        }
    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.activity_app_list_adaptor, null);
        return new MyviewHolder(view);
    }

    class MyviewHolder extends RecyclerView.ViewHolder {
        private ImageView mIcon;
        private TextView mTitle;

        public CheckBox chbox;

        public void setTitle(String title) {
            mTitle.setText(title);
        }

        /**
         * A null drawable leaves the current image in place.
         */
        public void setImage(Drawable d) {
            if (d != null)
                mIcon.setImageDrawable(d);
        }

        public MyviewHolder(View v) {
            super(v);

            mTitle = v.findViewById(R.id.apptitle);
            mIcon = v.findViewById(R.id.appicon);
            chbox = v.findViewById(R.id.checkBox1);
        }
    }
}
