package com.selsalio.booster.speedbooster.gamebooster;

import android.graphics.drawable.Drawable;

/**
 * One app as listed and boosted: its title, package name, icon, and whether it is checked.
 * ischecked is package-private, so same-package code can read it directly.
 */
public class AppItem {

	private String Title;
	private String packege;

	public String getPackege() {
		return packege;
	}

	public void setPackege(String packege) {
		this.packege = packege;
	}

	private Drawable image;
	boolean ischecked;

	public Drawable getImage() {
		return image;
	}

	public void setImage(Drawable image) {
		this.image = image;
	}

	/**
	 * Returns Name of App
	 * 
	 * @return Title
	 */
	public String getTitle() {
		return Title;
	}

	/**
	 * Set string as name of app
	 * 
	 * @param title
	 *            - Set as name of app
	 */
	public void setTitle(String title) {
		Title = title;
	}

	public boolean isIschecked() {
		return ischecked;
	}

	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
}
