/*
 * Stand-in for com.melnykov:floatingactionbutton, whose one release is built for the pre-AndroidX
 * RecyclerView: a round add button that hides while its list scrolls down and shows again when
 * it scrolls up. Only the members that this app calls.
 */
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0) {
                    setVisibility(INVISIBLE);
                } else if (dy < 0) {
                    setVisibility(VISIBLE);
                }
            }
        });
    }
}
