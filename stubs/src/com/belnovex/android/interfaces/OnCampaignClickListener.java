// Stand-in for the push SDK (not served): callbacks of an in-app campaign popup.
package com.belnovex.android.interfaces;

import org.json.JSONObject;

public interface OnCampaignClickListener {
    void onClick(JSONObject payload);

    void onNotToday(JSONObject payload);

    void onFailed(String code, String message);

    void onClose(JSONObject payload);
}
