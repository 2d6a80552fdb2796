/*
 * Loading overlay controller. It inflates its layout, binds the image and tip views, and starts
 * hidden. show makes the overlay visible and starts the image's frame animation; hide stops the
 * animation and removes the view from the layout with GONE.
 */
package com.yy.viewcontroller;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chijiusong.o2otakeout.R;
import com.yy.common.util.ObjectUtils;

public class YYLoading extends YYViewController {

	@Bind(R.id.yy_loading_imageView)
    ImageView imageViewLoading;
	@Bind(R.id.yy_loading_textView) 
	TextView textViewTip;
	
	public YYLoading(Activity activity_){
		super(activity_);
		inflateView(R.layout.yy_loading);
		ButterKnife.bind(this, getView());
		// hide reads the bound image view, so it has to run after ButterKnife.bind.
		hide();
	}

	private void setAnimating(boolean animating) {
		// The cast expects the image's drawable to be an AnimationDrawable.
		AnimationDrawable anim = (AnimationDrawable)imageViewLoading.getDrawable();
		if (ObjectUtils.isNotNull(anim)) {
			if (animating) anim.start(); else anim.stop();
		}
	}

    public void showTip(String text) {
    	// show() does nothing when the overlay is already up; the tip is set either way.
    	show();
    	textViewTip.setText(text);
	}

	public void hide() {
		setAnimating(false);
		view.setVisibility(View.GONE);
	}

	public void show() {
		// The visibility check keeps a repeated show from restarting the animation.
		if (view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
			setAnimating(true);
		}
	}
}
