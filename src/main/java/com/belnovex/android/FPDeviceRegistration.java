/*
 * Registers this device's push token with the server, or updates an existing registration, and
 * mirrors the result in stored preferences and in an xml node keyed by the app key.
 * checkAndRegisterDevice is the entry point. It validates the keys, refreshes device info when the
 * stored identity has expired, and then compares the current token, app key, time zone, country
 * code and version values with the stored ones. From that comparison it chooses between sending no
 * request, sending a token-change request and sending a full registration. Successful responses
 * store the values that were sent. A 404 or 503 on a token change falls back to full registration.
 */
package com.belnovex.android;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

public class FPDeviceRegistration {

	/**
	 * Starts at 1 and is only ever incremented, so a 5301 reply triggers at most two repeated
	 * token-change requests over this object's lifetime.
	 */
	private int retryCount = 1;
	private Context context;

	protected FPDeviceRegistration(Context context) {
		this.context = context;
	}

	/**
	 * The callback always receives null data. On the unchanged-values path it gets onError with
	 * 504, and the only request sent is the token-removed notice.
	 */
	protected void checkAndRegisterDevice(final String appKey, final String secretKey, final String token, final NetworkUtility.ObjectListener callback) {

		// The checks run in the order token, appKey, secretKey and stop at the first empty value,
		// so only that key's code (901, 904 or 903) reaches the callback.
		if (!FPUtility.getInstance(context).checkNotEmptyOrError(token, "901", "Token 값이 없습니다.", callback) ||
				!FPUtility.getInstance(context).checkNotEmptyOrError(appKey, "904", "AppKey 값이 없습니다.", callback) ||
				!FPUtility.getInstance(context).checkNotEmptyOrError(secretKey, "903", "SecretKey 값이 없습니다.", callback))
			return;

		// The current values are read once here; the same values are sent in every request below
		// and stored on success.
		final String avName = FPUtility.getInstance(context).getVersionName();
		final int avCode = FPUtility.getInstance(context).getVersionCode();
		final String sv = FPUtility.getInstance(context).getSdkIntString();
		final String fpv = FPUtility.getInstance(context).getSdkVersion();
		final int tz = FPUtility.getInstance(context).getTimeZoneOffset();
		final int cc = FPUtility.getInstance(context).getCountryCode();

		// identity값이 만료기간이 되었을 경우
		if (FPUtility.getInstance(context).isIdentityExpired()) {
			// pr플래그 값 임시저장
			final Boolean prFlag = FPUtility.getInstance(context).isPrFlag();
			// Whether the device info call succeeds or fails, the whole check runs again. The
			// wrapping listener turns push off afterwards when the flag saved above was false,
			// then passes the result on with null data.
			BelnoVexManager.getInstance(context).getDeviceInfo(new NetworkUtility.ObjectListener() {
				@Override
				public void onComplete(String code, String message, JSONObject data) {
					checkAndRegisterDevice(appKey, secretKey, token, new NetworkUtility.ObjectListener() {
						@Override
						public void onComplete(String resultCode, String message, JSONObject data) {
							if (!prFlag) {
								BelnoVexManager.getInstance(context).setPushEnable(false, null);
							}
							if (callback != null) callback.onComplete(resultCode, message, null);
						}

						@Override
						public void onError(String code, String message) {
							if (callback != null) callback.onError(code, message);
						}
					});
				}

				@Override
				public void onError(String code, String message) {
					// A 404 drops the stored node and the id, token and app-key prefs, so the
					// re-run starts without those stored values.
					if ("404".equals(code)) {
						FPUtility.getInstance(context).deleteNode(appKey);
						FPUtility.getInstance(context).clearTiPrefs();
						FPUtility.getInstance(context).clearTnPrefs();
						FPUtility.getInstance(context).clearAkPrefs();
					}
					checkAndRegisterDevice(appKey, secretKey, token, new NetworkUtility.ObjectListener() {
						@Override
						public void onComplete(String resultCode, String message, JSONObject data) {
							if (!prFlag) {
								BelnoVexManager.getInstance(context).setPushEnable(false, null);
							}
							if (callback != null) callback.onComplete(resultCode, message, null);
						}

						@Override
						public void onError(String code, String message) {
							if (callback != null) callback.onError(code, message);
						}
					});
				}
			});
		} else {
			// 최초 설치 토큰값이 저장되어 있고 동일할때
			if (token.equals(FPUtility.getInstance(context).getTnValue()) && appKey.equals(FPUtility.getInstance(context).getAppKey())) {
				// 타임존이 저장된 경우, 타임존이 변경되었을때
				if (FPUtility.getInstance(context).hasTzValue() && (tz != FPUtility.getInstance(context).getTzValue())) {
					// Each branch in this chain checks a value only when one was stored, so a
					// value that was never saved counts as unchanged. The first difference found,
					// in the order time zone, country code, sdk version, app version name, version
					// code, OS level, sends a token change without refresh.
					sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, false, callback);
				}
				// 국가코드가 저장된 경우, mcc가 변경되었을때
				else if (FPUtility.getInstance(context).hasCcValue() && (cc != FPUtility.getInstance(context).getCcValue())) {
					sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, false, callback);
				}
				// 퍼시스턴스 버전이 저장된 경우, 버전명이 변경되었을때
				else if (FPUtility.getInstance(context).hasFpvValue() && !fpv.equals(FPUtility.getInstance(context).getFpvValue())) {
					sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, false, callback);
				}
				// 앱버전명이 저장된 경우, 버전명이 변경되었을때
				else if (FPUtility.getInstance(context).hasAvnValue() && !avName.equals(FPUtility.getInstance(context).getAvnValue())) {
					sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, false, callback);
				}
				// 앱버전코드가 저장된 경우, 버전코드가 변경되었을때
				else if (FPUtility.getInstance(context).hasAvcValue() && (avCode != FPUtility.getInstance(context).getAvcValue())) {
					sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, false, callback);
				}
				// OS API 레벨(sv)이 저장된 경우, sv가 변경되었을때
				else if (FPUtility.getInstance(context).hasSvValue() && !sv.equals(FPUtility.getInstance(context).getSvValue())) {
					sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, false, callback);
				} else {
					// Nothing differs: the xml node is rewritten from the stored id and the token,
					// the caller gets 504, and the server is told the token was removed.
					FPUtility.getInstance(context).setXmlNode(appKey, FPUtility.getInstance(context).getTiValue(), token);
					if (callback != null) callback.onError("504", "이미 등록된 토큰입니다.");
					notifyTokenRemoved(appKey, secretKey, cc);
				}
			}
			// 디바이스아이디가 저장되었고 appKey값도 저장되었고 토큰이 변경되었을때
			else if (FPUtility.getInstance(context).hasTiValue()
					&& appKey.equals(FPUtility.getInstance(context).getAppKey())
					&& !token.equals(FPUtility.getInstance(context).getTnValue())) {
				// A stored id with a new token for the same app key updates the existing
				// registration instead of creating another one.
				sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, false, callback);
			}
			// pref에 값이 없고 xml값들이 동일할때
			else if (FPUtility.getInstance(context).getPackageName().equals( FPUtility.getInstance(context).getFileValue(appKey, FPConstants.getInstance().xpkg(), 2)) &&
					appKey.equals( FPUtility.getInstance(context).getFileValue(appKey, FPConstants.getInstance().xak(), 3) )) {
				// The prefs don't match, but the file for this app key holds this package and this
				// app key. The token change is sent with refresh, which adds the pa flag to the
				// request and reports an install on success.
				FPLogger.d("regDevice", "Change Value");
				sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, true, callback);
			} else {
				FPLogger.d("regDevice", "Reg Device");
				// The file for this app key doesn't hold this package and app key, so a new
				// registration is requested.
				sendDeviceRegistration(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, callback);
			}
		}
	}

	/**
	 * Called after every token-change response. A 200 for device info then requests the device
	 * tags with no listener; any other result is ignored.
	 */
	private void fetchDeviceInfo() {
		BelnoVexManager.getInstance(context).getDeviceInfo(new NetworkUtility.ObjectListener() {
			@Override
			public void onComplete(String responseCode, String message, JSONObject data) {
				if ("200".equals(responseCode)) {
					BelnoVexManager.getInstance(context).getDeviceTag(null);
				}
			}

			@Override
			public void onError(String responseCode, String message) {
				// Ignored
			}
		});
	}

	/**
	 * Sends the token-removed notice without inspecting its result, and calls
	 * onRegistrationUpdated right away instead of waiting for the reply.
	 */
	private void notifyTokenRemoved(final String appKey, final String secretKey, final int cc) {
		final HashMap<String, Object> para = new HashMap<>();
		para.put(FPConstants.getInstance().pak(), appKey);
		para.put(FPConstants.getInstance().psk(), secretKey);
		para.put(FPConstants.getInstance().pti(), FPUtility.getInstance(context).buildTimestampedToken(appKey));
		para.put(FPConstants.getInstance().pdt(), "A");
		para.put(FPConstants.getInstance().pdc(), cc);

		new NetworkUtility(context).sendTokenRemoved(FPConstants.getInstance().bc(), para, new NetworkUtility.ObjectListener() {
			@Override
			public void onComplete(String responseCode, String message, JSONObject data) {

			}

			@Override
			public void onError(String responseCode, String message) {

			}
		});
		BelnoVexManager.getInstance(context).onRegistrationUpdated();
	}

	/**
	 * Success covers 200, 201 and 504. Any response that reaches onComplete is passed on with null
	 * data, and failures reported through onError are passed on unchanged.
	 */
	private void sendDeviceRegistration(String appKey, String secretKey, final String token, int avCode, String avName,
	                                    String sv, int tz, int cc, String fpv, final NetworkUtility.ObjectListener callback) {

		final HashMap<String, Object> para = new HashMap<>();

		para.put(FPConstants.getInstance().pak(), appKey);
		para.put(FPConstants.getInstance().psk(), secretKey);
		para.put(FPConstants.getInstance().pd(), token);
		para.put(FPConstants.getInstance().pdt(), "A");
		para.put(FPConstants.getInstance().pav(), avName);
		para.put(FPConstants.getInstance().paiv(), avCode);
		para.put(FPConstants.getInstance().pov(), sv);
		para.put(FPConstants.getInstance().psv(), fpv);
		para.put(FPConstants.getInstance().ptz(), tz);
		para.put(FPConstants.getInstance().pdc(), cc);

		new NetworkUtility(context).sendDeviceRegistration(FPConstants.getInstance().sd(), para, new NetworkUtility.NetworkDeviceListener() {
			@Override
			public void onComplete(String responseCode, String message, String ti) {
				if ("200".equals(responseCode) ||
						"201".equals(responseCode) ||
						"504".equals(responseCode)) {
					// Saving every sent value lets the next checkAndRegisterDevice call find these
					// values unchanged; the pr, apr, di and segment prefs are reset on each
					// successful registration.
					FPUtility.getInstance(context).setTiValue(ti);
					FPUtility.getInstance(context).setTnValue(token);
					FPUtility.getInstance(context).setAkValue(appKey);
					FPUtility.getInstance(context).setTzValue(tz);
					FPUtility.getInstance(context).setCcValue(cc);
					FPUtility.getInstance(context).setFpvValue(fpv);
					FPUtility.getInstance(context).setAvcValue(avCode);
					FPUtility.getInstance(context).setAvnValue(avName);
					FPUtility.getInstance(context).setSvValue(sv);
					FPUtility.getInstance(context).clearPrPrefs();
					FPUtility.getInstance(context).clearAprPrefs();
					FPUtility.getInstance(context).clearDiPrefs();
					FPUtility.getInstance(context).clearSegmentPrefs();

					// The xml node gets the ti assigned in the response, the same value stored in
					// the prefs above.
					reportInstallApp(appKey, secretKey, cc);
					FPUtility.getInstance(context).setXmlNode(appKey, ti, token);
					BelnoVexManager.getInstance(context).onRegistrationUpdated();
				}
				if (callback != null) callback.onComplete(responseCode, message, null);
			}

			@Override
			public void onError(String errorCode, String message) {
				if (callback != null) callback.onError(errorCode, message);
			}
		});
	}

	/**
	 * refresh is true only on the path where the file matches, and it adds the pa flag plus an
	 * install report on success.
	 */
	private void sendDeviceTokenChange(final String appKey, final String secretKey, final String token, final int avCode, final String avName,
	                                   final String sv, final int tz, final int cc, final String fpv, final boolean refresh, final NetworkUtility.ObjectListener callback) {
		HashMap<String, Object> para = new HashMap<>();
		para.put(FPConstants.getInstance().pak(), appKey);
		para.put(FPConstants.getInstance().psk(), secretKey);
		// Unlike full registration, this request also carries a timestamped token built from the
		// app key.
		para.put(FPConstants.getInstance().pti(), FPUtility.getInstance(context).buildTimestampedToken(appKey));
		para.put(FPConstants.getInstance().pd(), token);
		para.put(FPConstants.getInstance().pdt(), "A");
		para.put(FPConstants.getInstance().pav(), avName);
		para.put(FPConstants.getInstance().paiv(), avCode);
		para.put(FPConstants.getInstance().pov(), sv);
		para.put(FPConstants.getInstance().psv(), fpv);
		para.put(FPConstants.getInstance().ptz(), tz);
		para.put(FPConstants.getInstance().pdc(), cc);
		if (refresh) para.put(FPConstants.getInstance().pa(), "A");

		new NetworkUtility(context).sendDeviceTokenChange(FPConstants.getInstance().cdt(), para, new NetworkUtility.NetworkDeviceListener() {
			@Override
			public void onComplete(String responseCode, String message, String ti) {
				if (responseCode.equals("200") ||
						responseCode.equals("201")) {
					// The stored ti comes from getTiOrFileIdx, while the xml node written below
					// takes the ti from the response.
					FPUtility.getInstance(context).setTiValue(FPUtility.getInstance(context).getTiOrFileIdx(appKey));
					FPUtility.getInstance(context).setTnValue(token);
					FPUtility.getInstance(context).setAkValue(appKey);
					FPUtility.getInstance(context).setTzValue(tz);
					FPUtility.getInstance(context).setCcValue(cc);
					FPUtility.getInstance(context).setFpvValue(fpv);
					FPUtility.getInstance(context).setAvcValue(avCode);
					FPUtility.getInstance(context).setAvnValue(avName);
					FPUtility.getInstance(context).setSvValue(sv);
					FPUtility.getInstance(context).setXmlNode(appKey, ti, token);
					BelnoVexManager.getInstance(context).onRegistrationUpdated();
					if (refresh) reportInstallApp(appKey, secretKey, cc);
				}
				// Runs for every code that reaches onComplete, including codes other than 200 and
				// 201.
				fetchDeviceInfo();
				if (callback != null) callback.onComplete(responseCode, message, null);
			}

			@Override
			public void onError(String responseCode, String message) {

				FPLogger.d("chgDeviceToken", "code : " + responseCode + " | message : " + message);

				if ("404".equals(responseCode)) {
					FPUtility.getInstance(context).deleteNode(appKey);
					FPUtility.getInstance(context).clearTiPrefs();
					FPUtility.getInstance(context).clearTnPrefs();
					FPUtility.getInstance(context).clearAkPrefs();
					sendDeviceRegistration(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, callback);
					return;
				} else if ("503".equals(responseCode)) {
					FPUtility.getInstance(context).deleteNode(appKey);
					FPUtility.getInstance(context).clearTiPrefs();
					FPUtility.getInstance(context).clearTnPrefs();
					FPUtility.getInstance(context).clearAkPrefs();
					// Local state is cleared and a full registration is done, whose callback
					// takes over.
					sendDeviceRegistration(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, callback);
					return;
				} else if ("5301".equals(responseCode)) {
					// With retryCount starting at 1, the 5301 replies seen at counts 1 and 2
					// retry; the one seen at 3 falls through to the caller's onError.
					if (retryCount < 3) {
						retryCount++;
						sendDeviceTokenChange(appKey, secretKey, token, avCode, avName, sv, tz, cc, fpv, refresh, callback);
						return;
					}
				}
				// Reached for all other codes, and for 5301 once the retries are used up.
				if (callback != null) callback.onError(responseCode, message);
			}
		});
	}

	/**
	 * Sends the install report; both outcomes are only logged, and the caller is not notified.
	 */
	private void reportInstallApp(String appKey, String secretKey, int cc) {
		HashMap<String, Object> data = new HashMap<>();
		data.put(FPConstants.getInstance().pak(), appKey);
		data.put(FPConstants.getInstance().psk(), secretKey);
		data.put(FPConstants.getInstance().pdt(), "A");
		data.put(FPConstants.getInstance().pdc(), cc);

		new NetworkUtility(context).sendInstallApp(FPConstants.getInstance().sia(), data, new NetworkUtility.ObjectListener() {
			@Override
			public void onComplete(String responseCode, String message, JSONObject jsonObject) {
				FPLogger.d("setInstallApp onComplete", "code : " + responseCode + " | message : " + message);
			}

			@Override
			public void onError(String responseCode, String message) {
				FPLogger.d("setInstallApp onError", "code : " + responseCode + " | message : " + message);
			}
		});
	}
}
