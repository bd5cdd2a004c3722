/*
 * Keeps a SQLite table of app title and package pairs. The constructor opens a writable database
 * at once, so the table is created on first use and every method can use the shared database
 * field. getvalues reads all rows into AppItem objects. insertrow adds a row, and the two
 * deleterow overloads remove rows by title or by id. A version change drops the table and
 * recreates it empty.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {

	/** Database Name **/
	private static final String DATABASE_NAME = "installapps.db";
	/** Database Version **/
	private static final int DATABASE_VERSION = 1;
	/** Database Table Name **/
	public static final String APP_TABLE = "appstable";
	/** Database fields / columns **/
	public static final String COLUMN_ID = "_id", COLUMN_NAME = "title",
			COLUMN_packege = "packege";
	/** Database creation sql statement **/
	private static final String DATABASE_CREATE = "create table " + APP_TABLE
			+ "(" + COLUMN_ID + " integer primary key autoincrement, "
			+ COLUMN_NAME + " text not null unique,"+COLUMN_packege+ " String)";

	SQLiteDatabase database;

	public DataBase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Opening here runs onCreate or onUpgrade when needed, before any query.
		database=this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(DATABASE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DataBase.class.getName(), "Upgrading database from version "
				+ oldVersion + " to " + newVersion
				+ ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + APP_TABLE);
		// Recreating the table after the drop leaves it empty, so every stored row is lost on
		// upgrade.
		onCreate(db);
	}
	public ArrayList<AppItem> getvalues() {
		ArrayList<AppItem> myarray=new ArrayList<AppItem>();
		Cursor cur = database.query(APP_TABLE, null, null,
				null,null,null,null);
		if (cur != null && cur.getCount()>0){
			AppItem item;
			// Each step calls moveToNext once, so rows come out in the cursor's order. An empty
			// table returns an empty list.
			for(int i=0;i<cur.getCount();i++){
				cur.moveToNext();
				item=new AppItem();
				// Only title and package are filled in. The image stays null for callers to set.
				item.setTitle(cur.getString(cur.getColumnIndex(COLUMN_NAME)));
				item.setPackege(cur.getString(cur.getColumnIndex(COLUMN_packege)));
				myarray.add(item);
			}
		}
		if (cur != null)
			cur.close();
		return myarray;

	}

	public long insertrow(String title, String packege) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_NAME, title);
		values.put(COLUMN_packege, packege);
		// Returns the new row id, or -1 when the insert fails, for example on a duplicate title.
		return database.insert(APP_TABLE,null,values);
	}

	public long deleterow(String title) {
		// Returns the number of rows removed, which is 0 when no title matches.
		return database.delete(APP_TABLE, COLUMN_NAME + "=?", new String[]{title});
	}
	public long deleterow(int id) {
		// The id is bound as a string argument, such as "7" for id 7.
		return database.delete(APP_TABLE, COLUMN_ID + "=?", new String[]{""+id});
	}
}
