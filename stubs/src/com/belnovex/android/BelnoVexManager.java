// Stand-in for the push SDK's public facade (not served). It keeps the device registration, push
// switches and identity on the stand-in push server (<server>/push/..., see NetworkUtility) through
// the SDK's own in-tree helpers (FPDeviceRegistration, FPUtility, FPPreferences). The push token
// that the messaging service would hand out is a stand-in token made once per install.
package com.belnovex.android;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belnovex.android.interfaces.OnCampaignClickListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

public class BelnoVexManager {
    private static String appKey;
    private static String appSecret;
    private static BelnoVexManager instance;

    private Context context;
    private final Segment segment = new Segment();
    private long registrationUpdatedAt;

    private BelnoVexManager(Context context) {
        bind(context);
    }

    private void bind(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppSecret(String secret) {
        appSecret = secret;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    /**
     * One manager per process; each call rebinds it to the given context's application (as the
     * SDK's FPPreferences and FPUtility rebind theirs), and the context given last is used for
     * popups (when it is an activity).
     */
    public static synchronized BelnoVexManager getInstance(Context context) {
        if (instance == null) {
            instance = new BelnoVexManager(context);
        }
        instance.bind(context);
        instance.lastContext = context;
        return instance;
    }

    private Context lastContext;

    /** Identity kept for segment requests. */
    public static final class Segment {
        private String identity;

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getIdentity() {
            return identity;
        }
    }

    public Segment getSegment() {
        return segment;
    }

    // --- push token --------------------------------------------------------------------------

    private static final String TOKEN_KEY = "fp_push_token";

    /** The token the messaging service gave (BelnoVexFcmListener.onNewToken), or a stand-in one. */
    public String getPushToken() {
        FPPreferences prefs = FPPreferences.getInstance(context);
        String token = prefs.getStringOrEmpty(TOKEN_KEY);
        if (token.isEmpty()) {
            token = "standin-" + UUID.randomUUID();
            prefs.putValue(TOKEN_KEY, token);
        }
        return token;
    }

    void setPushToken(String token) {
        FPPreferences.getInstance(context).putValue(TOKEN_KEY, token);
    }

    // --- device --------------------------------------------------------------------------------

    /** Registers this device (or updates its token) under the app key set at start. */
    public void setDevice(NetworkUtility.ObjectListener listener) {
        new FPDeviceRegistration(context).checkAndRegisterDevice(appKey, appSecret, getPushToken(), listener);
    }

    public void onRegistrationUpdated() {
        registrationUpdatedAt = System.currentTimeMillis();
    }

    /** Time of the last successful registration or token change, 0 if none in this process. */
    public long getRegistrationUpdatedAt() {
        return registrationUpdatedAt;
    }

    private HashMap<String, Object> deviceParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put(FPConstants.getInstance().pak(), appKey);
        params.put(FPConstants.getInstance().psk(), appSecret);
        params.put(FPConstants.getInstance().pti(), FPUtility.getInstance(context).getTiValue());
        params.put(FPConstants.getInstance().pdt(), "A");
        return params;
    }

    /** Sends a device request, failing at once when the device is not registered yet. */
    private void sendForDevice(String path, HashMap<String, Object> params, NetworkUtility.ObjectListener listener) {
        if (!FPUtility.getInstance(context).checkNotEmptyOrError(appKey, "904", "AppKey 값이 없습니다.", listener)
                || !FPUtility.getInstance(context).checkNotEmptyOrError(appSecret, "903", "SecretKey 값이 없습니다.", listener)
                || !FPUtility.getInstance(context).checkNotEmptyOrError(FPUtility.getInstance(context).getTiValue(), "404", "등록된 디바이스가 없습니다.", listener)) {
            return;
        }
        new NetworkUtility(context).send(path, params, listener);
    }

    /** Runs done with the answer of a completed request, then hands the answer on to listener. */
    private static NetworkUtility.ObjectListener after(java.util.function.Consumer<JSONObject> done, NetworkUtility.ObjectListener listener) {
        return new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                done.accept(data);
                if (listener != null) listener.onComplete(code, message, data);
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) listener.onError(code, message);
            }
        };
    }

    public void getDeviceInfo(NetworkUtility.ObjectListener listener) {
        sendForDevice("/device/info", deviceParams(), after(data -> {
            if (data != null) {
                FPUtility.getInstance(context).setPrFlag("A".equals(data.optString(com.belnovex.android.dataset.DeviceInfo.ACTIVITY)));
                FPUtility.getInstance(context).setCdTime(System.currentTimeMillis());
            }
        }, listener));
    }

    public void setPushEnable(final boolean enable, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams();
        params.put("enable", enable ? "Y" : "N");
        sendForDevice("/device/push", params, after(data -> FPUtility.getInstance(context).setPrFlag(enable), listener));
    }

    public void setAdvertisePushEnable(final boolean enable, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams();
        params.put("enable", enable ? "Y" : "N");
        sendForDevice("/device/ad-push", params, after(data -> FPUtility.getInstance(context).setAprFlag(enable), listener));
    }

    public void setIdentity(final String identity, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams();
        params.put("identity", identity);
        sendForDevice("/device/identity", params, after(data -> FPUtility.getInstance(context).setIdentity2(identity), listener));
    }

    public void setUniqueIdentity(final String identity, boolean isAlarm, String message, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams();
        params.put("identity", identity);
        params.put("unique", "Y");
        params.put("alarm", isAlarm ? "Y" : "N");
        params.put("alarm_message", message);
        sendForDevice("/device/identity", params, after(data -> FPUtility.getInstance(context).setIdentity2(identity), listener));
    }

    public void removeIdentity(NetworkUtility.ObjectListener listener) {
        sendForDevice("/device/identity/remove", deviceParams(), listener);
    }

    /** Reports that a push message was opened. */
    public void checkPush(String msgTag, String mode, String labelCode, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams();
        params.put("msgTag", msgTag);
        params.put("mode", mode);
        params.put("lcode", labelCode);
        sendForDevice("/msg/check", params, listener);
    }

    // --- tags and reports ----------------------------------------------------------------------

    private void sendTags(String path, String tags, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams();
        params.put("tags", tags);
        sendForDevice(path, params, listener);
    }

    public void initTag(String tags, NetworkUtility.ObjectListener listener) {
        sendTags("/tag/init", tags, listener);
    }

    public void addTag(String tags, NetworkUtility.ObjectListener listener) {
        sendTags("/tag/add", tags, listener);
    }

    public void removeTag(String tags, NetworkUtility.ObjectListener listener) {
        sendTags("/tag/remove", tags, listener);
    }

    public void getDeviceTag(NetworkUtility.ObjectListener listener) {
        sendForDevice("/tag/device", deviceParams(), listener);
    }

    public void getAllTag(NetworkUtility.ObjectListener listener) {
        sendForDevice("/tag/all", deviceParams(), listener);
    }

    public void getPushList(NetworkUtility.ObjectListener listener) {
        sendForDevice("/list", deviceParams(), listener);
    }

    public void getAppReport(NetworkUtility.ObjectListener listener) {
        sendForDevice("/report", deviceParams(), listener);
    }

    public void requestSendSegment(JSONObject segmentData, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams();
        params.put("identity", segment.getIdentity());
        params.put("segment", segmentData);
        sendForDevice("/segment", params, listener);
    }

    // --- messages ------------------------------------------------------------------------------

    /**
     * Splits a message's "code" field ("PT=LNGT;IM=0", pairs split on ';' or '&', key and value on
     * '=' or ':') into a JSON object; an empty or null code gives an empty object.
     */
    public JSONObject getReceiveCode(String code) {
        JSONObject result = new JSONObject();
        if (code == null || code.isEmpty()) return result;
        for (String pair : code.split("[;&]")) {
            String[] kv = pair.split("[=:]", 2);
            if (kv.length == 2 && !kv[0].trim().isEmpty()) {
                try {
                    result.put(kv[0].trim(), kv[1].trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void sendMessageState(String path, String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        HashMap<String, Object> params = deviceParams();
        params.put("c_idx", campaignIdx);
        params.put("m_idx", messageIdx);
        sendForDevice(path, params, listener);
    }

    public void checkMessage(String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        sendMessageState("/msg/open", campaignIdx, messageIdx, listener);
    }

    public void setReadMessage(String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        sendMessageState("/msg/read", campaignIdx, messageIdx, listener);
    }

    public void checkCampaignMessage(String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        sendMessageState("/campaign/open", campaignIdx, messageIdx, listener);
    }

    public void setCampaignMessageRead(String campaignIdx, String messageIdx, NetworkUtility.ObjectListener listener) {
        sendMessageState("/campaign/read", campaignIdx, messageIdx, listener);
    }

    public void getAttachedImageURL(String url, NetworkUtility.NetworkBitmapListener listener) {
        new NetworkUtility(context).downloadBitmap(url, listener);
    }

    // --- in-app campaigns ----------------------------------------------------------------------

    public void showInAppPush(OnCampaignClickListener listener) {
        showInApp("center", listener);
    }

    public void showInAppPushDeft(OnCampaignClickListener listener) {
        showInApp("modal", listener);
    }

    public void showInAppPushTarget(OnCampaignClickListener listener) {
        showInApp("push", listener);
    }

    /**
     * Asks the server for a campaign of the given style (data: c_idx, m_idx, m_title, m_msg,
     * m_img_link, m_fontcolor, m_bgcolor, vmode) and shows it over the current activity.
     */
    private void showInApp(final String style, final OnCampaignClickListener listener) {
        final Context host = lastContext;
        HashMap<String, Object> params = deviceParams();
        params.put("style", style);
        sendForDevice("/inapp", params, new NetworkUtility.ObjectListener() {
            @Override
            public void onComplete(String code, String message, JSONObject data) {
                if (data == null || !(host instanceof FragmentActivity)) {
                    if (listener != null) listener.onFailed("404", "표시할 캠페인이 없습니다.");
                    return;
                }
                String cmid = data.optString("m_idx");
                if (!cmid.isEmpty() && FPUtility.getInstance(context).hasSentMessage(cmid)) {
                    if (listener != null) listener.onFailed("505", "오늘 그만보기 한 캠페인입니다.");
                    return;
                }
                final Bundle args = new Bundle();
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    args.putString(key, data.optString(key));
                }
                String image = data.optString("m_img_link");
                if ("push".equals(style) || image.isEmpty()) {
                    showPopup((FragmentActivity) host, style, args, null, listener);
                } else {
                    getAttachedImageURL(image, new NetworkUtility.NetworkBitmapListener() {
                        @Override
                        public void onComplete(String code, String message, android.graphics.Bitmap bitmap) {
                            showPopup((FragmentActivity) host, style, args, bitmap, listener);
                        }

                        @Override
                        public void onError(String code, String message) {
                            if (listener != null) listener.onFailed(code, message);
                        }
                    });
                }
            }

            @Override
            public void onError(String code, String message) {
                if (listener != null) listener.onFailed(code, message);
            }
        });
    }

    private void showPopup(FragmentActivity activity, String style, Bundle args, android.graphics.Bitmap bitmap,
                           OnCampaignClickListener listener) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            if (listener != null) listener.onFailed("500", "화면을 표시할 수 없습니다.");
            return;
        }
        DialogFragment popup;
        if ("modal".equals(style)) {
            FPModalStylePopup modal = new FPModalStylePopup();
            modal.setCampaignListener(listener);
            if (bitmap != null) modal.setImage(bitmap);
            popup = modal;
        } else if ("push".equals(style)) {
            FPPushStylePopup push = new FPPushStylePopup();
            push.setCampaignListener(listener);
            popup = push;
        } else {
            FPCenterPopup center = new FPCenterPopup();
            center.setCampaignListener(listener);
            if (bitmap != null) center.setImage(bitmap);
            popup = center;
        }
        popup.setArguments(args);
        popup.show(activity.getSupportFragmentManager(), "BelnoVexCampaign");
    }
}
