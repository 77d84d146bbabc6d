// Stand-in for the push SDK's country-code table (not served): ISO 3166-1 alpha-2/alpha-3 codes
// with their numeric codes, for the countries the app is used in.
package com.belnovex.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BelnoVexCountryCode {
    private static final String[][] CODES = {
            {"KR", "KOR", "410"},
            {"US", "USA", "840"},
            {"JP", "JPN", "392"},
            {"CN", "CHN", "156"},
            {"GB", "GBR", "826"},
    };

    private BelnoVexCountryCode() {
    }

    public static JSONArray getCountryCodes() {
        JSONArray array = new JSONArray();
        try {
            for (String[] code : CODES) {
                JSONObject entry = new JSONObject();
                entry.put("cd_2", code[0]);
                entry.put("cd_3", code[1]);
                entry.put("cd_num", Integer.parseInt(code[2]));
                array.put(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }
}
