/*
 * Loads images in the background. load records each ImageView's resolved URL in a weak map, a pool
 * of three threads downloads and decodes, and a post back to the main thread sets the bitmap only
 * if that URL is still the view's latest request. A later call for the same view, even with an
 * empty URL, therefore cancels any result still pending. Because the map is read and written on
 * the main thread, callers must call from the main thread.
 */
package com.yy.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.common.util.HostConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络图片加载：图片在后台线程下载、解码，再回到主线程设置到 ImageView 上。
 * 请求发往 HostConfig 所配置的服务器（HostConfig.toHostUrl）。
 */
public class ImageLoaderUtils {
	/**
	 * At most three downloads run at once; further requests wait in the pool's queue.
	 */
	private static final ExecutorService loader = Executors.newFixedThreadPool(3);

	/** 每个 ImageView 最后一次请求的地址（只在主线程读写）；列表行复用时，旧请求的结果不再设置 */
	private static final Map<ImageView, String> requested = new WeakHashMap<ImageView, String>();

	public static void displayImage(String url, ImageView view) {
		load(url, view);
	}

	/** 先显示占位图，加载失败时占位图保留 */
	public static void displayImageWithPlaceholder(String url, ImageView view, int placeholderResId) {
		view.setImageResource(placeholderResId);
		load(url, view);
	}

	private static void load(String url, final ImageView view) {
		// Clearing the entry first means an empty url also drops a result still pending for this
		// view, because the later check finds no entry.
		requested.remove(view);
		if (TextUtils.isEmpty(url)) {
			return;
		}
		final String target = HostConfig.toHostUrl(url);
		requested.put(view, target);
		loader.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(target);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						// If a recycled row asked for another image in the meantime, the entry no
						// longer matches and this bitmap is discarded.
						if (target.equals(requested.get(view))) {
							requested.remove(view);
							// null means the download failed, so the image already shown, such as
							// a placeholder, stays.
							if (bitmap != null) {
								view.setImageBitmap(bitmap);
							}
						}
					}
				});
			}
		});
	}

	/** 下载并解码；任何失败都返回 null */
	private static Bitmap download(String target) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(target).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			// Any status other than 200 counts as a failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Logger.error("image " + target + ": HTTP " + connection.getResponseCode());
				return null;
			}
			InputStream in = connection.getInputStream();
			try {
				// decodeStream returns null for data that is not an image, which the caller also
				// treats as a failure.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			ExceptionLogger.log(e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
