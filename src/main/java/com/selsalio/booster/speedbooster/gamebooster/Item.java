package com.selsalio.booster.speedbooster.gamebooster;

@SuppressWarnings("WeakerAccess")
public class Item {

	/**
	 * isCheckedItem is stored in ischeck and isIconVisible in istrue.
	 */
	public Item(int drawableItem, String nameItem, boolean isCheckedItem, boolean isIconVisible) {
		this.drawable = drawableItem;
		this.name = nameItem;
		this.ischeck = isCheckedItem;
		this.istrue = isIconVisible;
	}

	int drawable;
	String name;
	boolean ischeck;
	boolean istrue;
}
