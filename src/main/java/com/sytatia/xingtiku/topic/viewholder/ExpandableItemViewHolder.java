/*
 * Base for item holders: the constructor inflates getLayoutId()'s layout, unattached, as the root
 * view that getView() returns and bind() fills.
 */
package com.sytatia.xingtiku.topic.viewholder;

import android.content.Context;
import android.view.View;

//类描述：BaseViewHolder(基层)


public abstract class ExpandableItemViewHolder<T extends ExpandableItemViewHolder>
{
    private View rootView;
    protected Context context;


    public ExpandableItemViewHolder(Context context)
    {
        this.context = context;
        // Runs before subclass fields are set, so getLayoutId() must not read them.
        this.rootView = View.inflate(context, getLayoutId(), null);

    }

    public abstract int getLayoutId();

    public abstract void bind();

    public View getView()
    {
        return rootView;
    }

}
