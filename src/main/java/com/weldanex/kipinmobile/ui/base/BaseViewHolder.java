/*
 * Base ViewHolder that records the adapter position on each bind and then calls clear, so
 * subclasses reset the previous item's state before new data is filled in.
 */
package com.weldanex.kipinmobile.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    protected abstract void clear();

}
