package com.app.fragment;

import android.view.View;

import com.app.dao.CartDao;

/**
 * Row listeners call onMinusClicked after a minus click and onPlusClicked after a plus click.
 */
public abstract interface DetailAdapterCallback
{
    public abstract CartDao getCart();
    public abstract void onMinusClicked(View v);
    public abstract void onPlusClicked(View v);    
}
