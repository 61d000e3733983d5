/*
 * Reads the asset mumayi.ini line by line and keeps its appKey and gameName values in static
 * fields, which the SDK setup reads right after calling initData.
 */
package com.daldara.game.sdk.platform.mumayi;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MuMaYiData {
	public static String appKey;
	public static String gameName;

	public static void initData(Context context) {
		InputStream input = null;
		BufferedReader reader = null;
		try {
			input = context.getAssets().open("mumayi.ini");
			reader = new BufferedReader(new InputStreamReader(input));
			String line;
			while ((line = reader.readLine()) != null) {
				if (!TextUtils.isEmpty(line) && !line.startsWith(";")) {
					// Keys match anywhere in the line, and the value is everything after the first
					// '=', untrimmed: "appKey = k1" yields " k1", and a later matching line
					// overwrites an earlier one.
					if (line.contains("appKey")) {
						appKey = line.substring(line.indexOf("=") + 1);
					} else if (line.contains("gameName")) {
						gameName = line.substring(line.indexOf("=") + 1);
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// If the asset failed to open, both are null; the NullPointerException from closing
			// each one is swallowed inside closeQuietly.
			closeQuietly(reader, input);
		}
	}

	private static void closeQuietly(Closeable... array) {
		for (Closeable closeable : array) {
			try {
				closeable.close();
			} catch (Throwable e) {
			}
		}
	}
}
