package backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * The update check of the stand-in backend (path /update): answers the latest version it holds
 * (table versions: edition, content, is_update; the last row is the latest) with the link of its
 * package, which is kept and served under /files/ like an upload.
 */
public final class UpdateApi {

    private static String link;

    private UpdateApi() {
    }

    public static void register() {
        StubServer.setUpdate(new Api() {
            @Override
            public JSONObject answer(Request request) throws JSONException {
                if (link == null) {
                    try {
                        link = StubServer.keep(new Request.Upload("file1", "sxpt_doctor.apk",
                                "stand-in package of the doctor app".getBytes("UTF-8")));
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                List<JSONObject> versions = State.rows("versions");
                JSONObject latest = versions.get(versions.size() - 1);
                return new JSONObject().put("edition", latest.getString("edition"))
                        .put("link", link)
                        .put("content", latest.optString("content"))
                        .put("is_update", latest.optString("is_update"));
            }
        });
    }
}
