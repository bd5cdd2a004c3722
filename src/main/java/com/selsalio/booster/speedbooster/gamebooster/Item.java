/*
 * Plain holder for a row: a drawable resource id, a name, a checked flag, and whether its checkbox
 * is shown.
 */
package com.selsalio.booster.speedbooster.gamebooster;

@SuppressWarnings("WeakerAccess")
public class Item {

	public Item(int drawableItem, String nameItem, boolean isCheckedItem, boolean isCheckBoxVisible) {
		this.drawable = drawableItem;
		this.name = nameItem;
		this.ischeck = isCheckedItem;
		this.isCheckBoxVisible = isCheckBoxVisible;
	}

	int drawable;
	String name;
	boolean ischeck;
	boolean isCheckBoxVisible;
}
