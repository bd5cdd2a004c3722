/*
 * RecyclerView adapter that draws the static mainlist, which MainActivity fills in onResume and
 * edits directly. The static chk flag is 1 while MainActivity is in selection mode, and only then
 * do checked rows get the dark gray background. Rows without an icon fall back to the launcher
 * drawable.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainAdaptar extends RecyclerView.Adapter<MainAdaptar.MyviewHolder> {
    private LayoutInflater mInflater;
    private Drawable mStdImg;
    /**
     * Static and shared with MainActivity, so the adapter always reads whatever list MainActivity
     * last assigned here.
     */
    public static ArrayList<AppItem> mainlist = new ArrayList<AppItem>();
    /**
     * Selection-mode flag: 0 off, 1 on.
     */
    public static int chk = 0;
    Context context;

    public MainAdaptar(Context context) {
        mInflater = LayoutInflater.from(context);
        mStdImg = context.getResources().getDrawable(R.drawable.ic_launcher);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mainlist.size();
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, int position) {
        holder.title.setTypeface(MyApplication.RobotoRegular);
        // Checking chk as well as ischecked means leftover flags are not highlighted outside
        // selection mode.
        if (chk == 1 && mainlist.get(position).ischecked) {
            holder.card.setBackgroundColor(context.getResources().getColor(R.color.darkgray));
        } else {
            holder.card.setBackgroundResource(R.drawable.card);
        }

        holder.title.setText(mainlist.get(position).getTitle());


        if (mainlist.get(position).getImage() != null) {
            holder.img.setBackgroundDrawable(mainlist.get(position).getImage());
        } else {
            holder.img.setBackgroundDrawable(mStdImg);
        }
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row layouts are inflated with no parent.
        View v = mInflater.inflate(R.layout.grid_single, null);
        return new MyviewHolder(v);
    }

    class MyviewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView img;
        private RelativeLayout card;

        public MyviewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.grid_text);
            img = v.findViewById(R.id.grid_image);
            card = v.findViewById(R.id.card_id);
        }
    }
}
