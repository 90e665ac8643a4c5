package com.tellenix.ui.viewholder;

import android.content.Context;
import android.view.View;

/**
 * A row of a list adapter that inflates its layout once and fills it again on each bind.
 * Subclasses name the layout with getLayoutId() or getLayoutRes() and fill the row in
 * updateViews() or bindData(); the two names are the same operation, and so are getRootView() /
 * getItemView() and the two context fields.
 */
public abstract class ExpandableItemViewHolder {
    protected final Context context;
    protected final Context mContext;
    private final View rootView;

    public ExpandableItemViewHolder(Context context) {
        this.context = context;
        this.mContext = context;
        // Called before subclass fields are assigned, so the layout id must not depend on them.
        this.rootView = View.inflate(context, getLayoutId(), null);
    }

    public int getLayoutId() {
        return getLayoutRes();
    }

    public int getLayoutRes() {
        throw new IllegalStateException(getClass().getName() + " names no layout");
    }

    public void updateViews() {
        bindData();
    }

    public void bindData() {
    }

    public View getRootView() {
        return rootView;
    }

    public View getItemView() {
        return rootView;
    }
}
