/*
 * Plain data holder for one running-app entry: label, icon, package name, a check flag, process id
 * and a size. Fields are set either through the full constructor or through the setters. The
 * no-argument constructor leaves the references null, the flag false and both numbers 0.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import android.graphics.drawable.Drawable;

public class RunningItem {

    private CharSequence label;
    private Drawable icon;
    private String pak;
    private boolean chk;
    private int Pid;
    private int size;


    public RunningItem() {
    }


    /**
     * Arguments are stored in the order label, package, icon, check flag, pid, size; the parameter
     * order differs from the field order.
     */
    public RunningItem(CharSequence lab, String pak1, Drawable icon, boolean chk, int pid, int size) {
        this.label = lab;
        this.pak = pak1;
        this.icon = icon;
        this.chk = chk;
        this.Pid = pid;
        this.size = size;
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isChk() {
        return chk;
    }

    public void setChk(boolean chk) {
        this.chk = chk;
    }

    public String getPak() {
        return pak;
    }

    public void setPak(String pak) {
        this.pak = pak;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int pid) {
        Pid = pid;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
