package com.app.fragment;

import android.view.View;

import com.app.dao.CartDao;

/**
 * Row listeners call callbackFun1 after a minus click and callbackFun2 after a plus click.
 */
public abstract interface DetailAdapterCallback
{
    public abstract CartDao getCart();
    public abstract void callbackFun1(View v);
    public abstract void callbackFun2(View v);    
}
