/*
 * Delivers one JSON result to the implementer; the result may be null.
 */
package app.bridge;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface JsonResultListener {
	void onResult(@Nullable final JSONObject result);
}
