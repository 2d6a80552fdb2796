/*
 * Draws the current drawable as a circle. onDraw obtains a bitmap and scales it, center-crop
 * style, to the square around the largest circle that fits the padded content area. It then fills
 * that circle through a BitmapShader. A non-bitmap drawable is rendered once into an ARGB_8888
 * bitmap, which is kept until the drawable changes.
 */
package com.app.common.widget.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：图片按中心裁剪后只画在内容区内切圆里.
 */
public class CircleImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix shaderMatrix = new Matrix();
	private Drawable cachedDrawable;
	private Bitmap cachedBitmap;

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		Bitmap bitmap = getBitmap(width, height);
		// With no drawable or a zero-sized content area, nothing is drawn, not even the default
		// ImageView content.
		if (bitmap == null) {
			return;
		}
		float radius = Math.min(width, height) / 2f;
		float cx = getPaddingLeft() + width / 2f;
		float cy = getPaddingTop() + height / 2f;

		// 等比缩放到铺满圆的外接正方形，居中
		float scale = Math.max(2 * radius / bitmap.getWidth(), 2 * radius / bitmap.getHeight());
		// Example: a 200x100 bitmap in a 100x100 area gives radius 50 and scale max(0.5, 1) = 1.
		// The height fills the circle, and 50px of width falls outside on each side.
		shaderMatrix.setScale(scale, scale);
		shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(shaderMatrix);
		paint.setShader(shader);
		canvas.drawCircle(cx, cy, radius, paint);
	}

	/**
	 * 当前图片的位图；不是位图的Drawable画进一张位图，换图前复用.
	 */
	private Bitmap getBitmap(int width, int height) {
		Drawable drawable = getDrawable();
		if (drawable == null || width <= 0 || height <= 0) {
			return null;
		}
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		if (drawable != cachedDrawable || cachedBitmap == null) {
			// A drawable with no intrinsic size, such as a color drawable, is rendered at the
			// view's content size.
			int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
			int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
			cachedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(cachedBitmap);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(canvas);
			cachedDrawable = drawable;
		}
		return cachedBitmap;
	}
}
