/*
 * Copies an asset into memory in 4 KB chunks and decodes it as UTF-8 in one step; any IOException
 * is logged and yields an empty string.
 */
package com.yy.common.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetReader {

	/**
	 * 以 UTF-8 读出 assets 中的文本文件；读取失败时记录异常并返回空字符串。
	 */
	public static String readAssetText(Context context, String name) {
		InputStream in = null;
		try {
			in = context.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// Decoding only after all bytes are collected keeps a multi-byte character intact even
			// when a chunk boundary splits it.
			return out.toString("UTF-8");
		} catch (IOException e) {
			ExceptionLogger.log(e);
			return "";
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
