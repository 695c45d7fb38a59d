package backend;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One API name of the stand-in backend: answers a call with the object that goes into
 * {@code return_params}, or throws {@link ApiException} for a non-zero {@code return_code}.
 */
public interface Api {

    JSONObject answer(Request request) throws JSONException;
}
