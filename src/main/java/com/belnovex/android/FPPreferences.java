/*
 * Reads and writes settings through a static singleton backed by two SharedPreferences stores. One
 * is an app-private file whose name comes from FPConstants, and the other is the default
 * preferences. Each getInstance call rebinds both stores to the context passed in, and getInstance
 * must run before any other method because the static stores are null until then. Reads try the
 * app file first and fall back to the defaults when the key is absent there. Writes go only to the
 * app file, while remove clears both stores.
 */
package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class FPPreferences {
	private static Context context;
	private static FPPreferences instance;
	private static SharedPreferences defaultPrefs;
	private static SharedPreferences appPrefs;


	/**
	 * The instance is created once, but the context and both stores are replaced on every call.
	 */
	protected static FPPreferences getInstance(Context context) {
		if (instance == null) {
			instance = new FPPreferences();
		}
		FPPreferences.context = context;
		FPPreferences.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		FPPreferences.appPrefs = context.getSharedPreferences(FPConstants.getInstance().pn(), Context.MODE_PRIVATE);
		return instance;
	}

	/**
	 * Presence in the app file decides the store, so a key saved there always shadows the default
	 * preferences.
	 */
	protected final int getInt(String key, int defaultValue) {
		if (appPrefs.contains(key)) {
			return appPrefs.getInt(key, defaultValue);
		} else {
			return defaultPrefs.getInt(key, defaultValue);
		}
	}

	protected final long getLong(String key, long defaultValue) {
		if (appPrefs.contains(key)) {
			return appPrefs.getLong(key, defaultValue);
		} else {
			return defaultPrefs.getLong(key, defaultValue);
		}
	}

	protected SharedPreferences getDefaultPreferences() {
		return defaultPrefs;
	}

	protected final String getString(String key, String defaultValue) {
		if (appPrefs.contains(key)) {
			return appPrefs.getString(key, defaultValue);
		} else {
			return defaultPrefs.getString(key, defaultValue);
		}
	}

	/**
	 * Ignores a null app store, an empty key or a null value. A type other than Integer, Long or
	 * Boolean is cast to String, so a Float, for example, throws ClassCastException. commit()
	 * writes synchronously.
	 */
	protected final void putValue(String key, Object value) {
		if (appPrefs == null || TextUtils.isEmpty(key) || value == null) {
			return;
		}
		if (value instanceof Integer) {
			appPrefs.edit().putInt(key, (Integer) value).commit();
		} else if (value instanceof Long) {
			appPrefs.edit().putLong(key, (Long) value).commit();
		} else if (value instanceof Boolean) {
			appPrefs.edit().putBoolean(key, (Boolean) value).commit();
		} else {
			appPrefs.edit().putString(key, (String) value).commit();
		}
	}

	/**
	 * Checks only the app file; keys held only in the default preferences report false.
	 */
	protected final boolean contains(String key) {
		return appPrefs.contains(key);
	}

	protected final boolean getBoolean(String key, boolean defaultValue) {
		if (appPrefs.contains(key)) {
			return appPrefs.getBoolean(key, defaultValue);
		} else {
			return defaultPrefs.getBoolean(key, defaultValue);
		}
	}

	protected final String getStringOrEmpty(String key) {
		if (appPrefs.contains(key)) {
			return appPrefs.getString(key, "");
		} else {
			return defaultPrefs.getString(key, "");
		}
	}

	/**
	 * Deletes from both stores so the fallback read cannot bring back an old value.
	 */
	protected final void remove(String key) {
		defaultPrefs.edit().remove(key).commit();
		appPrefs.edit().remove(key).commit();
	}
}
