package com.sytatia.xingtiku.topic.viewholder;

import android.content.Context;
import android.view.View;

//类描述：BaseViewHolder(基层)


public abstract class BaseViewHolder2<T extends BaseViewHolder2>
{
    private View rootView;
    protected Context context;


    public BaseViewHolder2(Context context)
    {
        this.context = context;
        // getLayoutId() is called here, before subclass fields are assigned, so it must not depend
        // on them.
        this.rootView = View.inflate(context, getLayoutId(), null);

    }

    public abstract int getLayoutId();

    public abstract void bind();

    public View getView()
    {
        return rootView;
    }

}
