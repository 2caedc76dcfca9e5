/*
 * Holds the background bitmap and rebuilds a shader paint for the host view's size. Callers set
 * bitmap, call update once the view has a size, and draw only while paint is non-null.
 */
package com.dorrevik.lib.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/** The background image as a shader paint that fills the view's circle, cropped to its centre. */
public class BgImageHolder {

	final View view;
	Bitmap bitmap;
	Paint paint;
	float radius;

	public BgImageHolder(View view) {
		this.view = view;
	}

	void update() {
		int w = view.getWidth();
		int h = view.getHeight();
		if (bitmap == null || bitmap.isRecycled() || w == 0 || h == 0) {
			paint = null;
			return;
		}
		// Taking the larger ratio makes the image cover the view: a 400 by 300 bitmap in a 200 by
		// 200 view scales by about 0.667 to 267 by 200, then shifts left by about 33 to centre it.
		float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(matrix);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(shader);
		// The radius comes from the width alone.
		radius = w / 2.0f;
	}
}
