/*
 * One shared instance holds the random source and the last code. Each createBitmap call draws four
 * characters from CHARS onto a white 160x60 bitmap and then adds four crossing lines. Only after
 * that does it store the new code, so getCode matches the latest bitmap.
 */
package com.app.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：每次 createBitmap() 画出一个新的 4 位随机码，getCode() 给出最近画出的那个。
 */
public class CaptchaManager {
	private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
	private static final int CODE_LENGTH = 4;
	private static final int WIDTH = 160;
	private static final int HEIGHT = 60;

	private static CaptchaManager instance;

	private final Random random = new Random();

	private String code = "";

	private CaptchaManager() {
	}

	public static synchronized CaptchaManager getInstance() {
		if (instance == null) {
			instance = new CaptchaManager();
		}
		return instance;
	}

	public Bitmap createBitmap() {
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(HEIGHT * 0.6f);
		paint.setFakeBoldText(true);
		// Each character gets a 160/5 = 32px slot, and x starts mid-slot at 16 + i*32, then shifts
		// right by 0 to 15px.
		int step = WIDTH / (CODE_LENGTH + 1);
		StringBuilder drawn = new StringBuilder();
		for (int i = 0; i < CODE_LENGTH; i++) {
			char c = CHARS.charAt(random.nextInt(CHARS.length()));
			drawn.append(c);
			paint.setColor(randomColor());
			float x = step / 2f + i * step + random.nextInt(step / 2);
			// The baseline y is 42, plus 0 to 11, minus 6, so it falls between 36 and 47 within
			// the 60px height.
			float y = HEIGHT * 0.7f + random.nextInt(HEIGHT / 5) - HEIGHT / 10f;
			canvas.drawText(String.valueOf(c), x, y, paint);
		}

		// 干扰线
		paint.setStrokeWidth(2);
		for (int i = 0; i < 4; i++) {
			paint.setColor(randomColor());
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH),
					random.nextInt(HEIGHT), paint);
		}
		code = drawn.toString();
		return bitmap;
	}

	public String getCode() {
		return code;
	}

	private int randomColor() {
		// Each channel stays below 160, so text and lines remain dark against the white
		// background.
		return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
	}
}
