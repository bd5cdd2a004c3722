/*
 * Supplies the settings rows to a RecyclerView from a static list of Item entries. The list is
 * cleared and refilled by addItems each time an adapter is constructed. Binding copies each
 * entry's icon, label, checkbox visibility and checked state onto a reused holder.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SettingAdaptar extends RecyclerView.Adapter<SettingAdaptar.MyviewHolder> {
	Context context;
	SharedPreferences Pref;
	SharedPreferences.Editor editor;
	private LayoutInflater mInflater;
	/**
	 * Static, so every adapter instance shares one list; constructing an adapter resets it to the
	 * four rows below.
	 */
	public static ArrayList<Item> listitem = new ArrayList<Item>();
	
	
	public SettingAdaptar(Context con) {

		this.context = con;
		mInflater = LayoutInflater.from(con);
		Pref = PreferenceManager.getDefaultSharedPreferences(context);
		editor = Pref.edit();
		addItems();
	}

	@Override
	public int getItemCount() {
		return listitem.size();
	}
	
	@Override
	public void onBindViewHolder(final MyviewHolder holder, final int position) {
		holder.title.setTypeface(MyApplication.RobotoRegular);
		holder.settingIcon.setBackgroundResource(listitem.get(position).drawable);
		holder.title.setText(listitem.get(position).name);
		
		if (listitem.get(position).isCheckBoxVisible) {
			holder.checkBox.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the checkbox's space, so labels line up whether the box is shown or
			// not.
			holder.checkBox.setVisibility(View.INVISIBLE);
		}
		
		// Both states are set explicitly because holders are recycled; otherwise a reused row
		// could keep a previous row's checkmark.
		if (listitem.get(position).ischeck) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		
	}

	@Override
	public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v1 = mInflater.inflate(R.layout.item_setting, null);
		return new MyviewHolder(v1);
	}
	
	 public void addItems() {
		 // Clearing first keeps repeated constructions from duplicating rows, e.g. a second
		 // adapter still yields 4 rows, not 8.
		 listitem.clear();
		 // All four rows pass isCheckBoxVisible false, so no checkbox is ever shown.
		 listitem.add(new Item(R.drawable.ic_aboutus,"About Us",false,false));
		 listitem.add(new Item(R.drawable.ic_feedback,"Feedback",false,false));
		 listitem.add(new Item(R.drawable.ic_rate_us,"Rate Us",false,false));
		 listitem.add(new Item(R.drawable.ic_more_apps,"More Apps",false,false));
	 }

	class MyviewHolder extends RecyclerView.ViewHolder {

		ImageView settingIcon;
		TextView title;
		CheckBox checkBox;
		
		public MyviewHolder(View convertView) {
			super(convertView);
			settingIcon = convertView.findViewById(R.id.settingIcon);
			title = convertView.findViewById(R.id.apptitle);
			checkBox = convertView.findViewById(R.id.checkBox1);
		}
	}

}
