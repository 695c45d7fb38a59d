/*
 * Exercises AppHttpRequest and its page and file variants against API names that StubServer
 * registers before each test. A Recorder callback notes each stage a request reaches. Each test
 * starts a request and then calls await(), which polls until finishRequest has run. It then checks
 * what the callback received against the Request the server saw, which the echo and page handlers
 * store in the field last. Failures are checked both for their code in msg.what and for their side
 * effects: a toast with the server's message, and LoginActivity started when the API needs a
 * session.
 */
package com.pelvofen.httpclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Message;

import com.lanrelor.shaoxing.AppTestCase;
import com.lanrelor.shaoxing.activity.user.LoginActivity;
import com.lanrelor.shaoxing.home.AppConfig;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Api;
import backend.ApiException;
import backend.Request;
import backend.StubServer;

/**
 * The request classes against the backend stand-in, with API names of the test's own: "test.echo"
 * answers the fields it got, "test.fail" return_code 3, "test.auth" needs a session,
 * "test.page" pages through 30 rows.
 */
public class AppHttpRequestTest extends AppTestCase {

	/**
	 * Counts beforeRequest calls and keeps the what of the finishing message and the parsed
	 * result. parse passes the answer object through unchanged, so result receives what the server
	 * answered.
	 */
	static class Recorder implements RequestCallback<JSONObject> {
		int before;
		int what;
		boolean finished;
		JSONObject result;

		@Override
		public void beforeRequest() {
			before++;
			// Resetting finished here makes await() on a reused Recorder wait for the new request
			// instead of returning on the earlier finish.
			finished = false;
		}

		@Override
		public void finishRequest(Message msg) {
			// Holds the outcome code, which the tests expect to be 200 on success and the
			// failure's code otherwise.
			what = msg.what;
			finished = true;
		}

		@Override
		public JSONObject parse(JSONObject jsonObject) {
			return jsonObject;
		}

		@Override
		public void result(JSONObject o) {
			result = o;
		}

		@Override
		public int getSuccess() {
			return 0;
		}

		@Override
		public int getError() {
			return -1;
		}
	}

	/**
	 * Written by a handler while a request is served and read by the test thread; volatile makes
	 * such a write visible across threads.
	 */
	private volatile Request last;
	private final Recorder callback = new Recorder();
	private Activity activity;

	@Before
	public void registerTestApis() {
		Api echo = new Api() {
			@Override
			public JSONObject answer(Request request) throws JSONException {
				last = request;
				// Only name and id are echoed back, so the test can see which values of a repeated
				// field reached the server.
				return new JSONObject().put("name", request.get("name")).put("id", request.get("id"));
			}
		};
		StubServer.register("test.echo", false, echo);
		// test.auth uses the same handler as test.echo but is registered with the session flag
		// set, so it differs only in needing a session.
		StubServer.register("test.auth", true, echo);
		StubServer.register("test.fail", false, new Api() {
			@Override
			public JSONObject answer(Request request) {
				// Code 3 is the failure code the next test expects in msg.what, and the message is
				// the one it expects as a toast.
				throw new ApiException(3, "参数错误");
			}
		});
		StubServer.register("test.page", false, new Api() {
			@Override
			public JSONObject answer(Request request) throws JSONException {
				last = request;
				List<JSONObject> rows = new ArrayList<JSONObject>();
				for (int i = 0; i < 30; i++) {
					rows.add(new JSONObject().put("id", i));
				}
				// With the page size of 20 that the app sends, the 30 rows make two pages: 20
				// rows, then 10.
				return StubServer.page(request, "list", rows);
			}
		});
		// A bare Activity gives the requests a context whose started activities can be inspected.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void successHandsReturnParamsToParseAndResult() throws Exception {
		String session = StubServer.newSession(1);
		// The session stored in AppConfig is expected to reach the server as session_id, which is
		// checked below.
		AppConfig.getInstance(app()).set("session_id", session);
		AppHttpRequest<JSONObject> request = new AppHttpRequest<JSONObject>(activity, callback);
		request.setApiName("test.echo");
		request.add("name", "张三");
		// Adding name a second time replaces the first value, so the server sees the later name
		// only.
		request.add("name", "李四");
		request.add("id", 7L);
		request.request();
		await();

		// beforeRequest ran exactly once, and the finishing message reports success as 200.
		assertEquals(1, callback.before);
		assertEquals(200, callback.what);
		assertEquals("李四", callback.result.getString("name"));
		assertEquals("7", callback.result.getString("id"));
		assertEquals(session, last.get("session_id"));
		// The client adds version 1.0 to the request by itself.
		assertEquals("1.0", last.get("version"));
	}

	@Test
	public void failuresReachRequestFailWithTheirCode() throws Exception {
		AppHttpRequest<JSONObject> request = new AppHttpRequest<JSONObject>(activity, callback);
		request.setApiName("test.fail");
		request.request();
		await();
		// A failing answer reaches the callback as what 3, result is never called, and the
		// server's message is shown as a toast.
		assertEquals(3, callback.what);
		assertNull(callback.result);
		assertEquals("参数错误", ShadowToast.getTextOfLatestToast());

		// The instance is reused with a new API name. No session is set in this test, so the
		// session-only API refuses the request with 401, and the user is sent to LoginActivity.
		request.setApiName("test.auth");
		request.request();
		await();
		assertEquals(401, callback.what);
		assertEquals(LoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pagesAdvanceToTheLastPage() throws Exception {
		AppHttpPageRequest<JSONObject> request = new AppHttpPageRequest<JSONObject>(activity, callback);
		request.setApiName("test.page");
		// requestInit fetches page 1 with page size 20; for 30 rows the answer yields a page count
		// of 2.
		request.requestInit();
		await();
		assertEquals("1", last.get("page_index"));
		assertEquals("20", last.get("page_size"));
		assertEquals(1, request.getPageIndex());
		assertEquals(2, request.getPageCount());
		assertFalse(request.isEnd());

		// request() moves on to page 2, which holds the last 10 rows, so isEnd becomes true.
		request.request();
		await();
		assertEquals("2", last.get("page_index"));
		assertEquals(10, callback.result.getJSONArray("list").length());
		assertTrue(request.isEnd());

		// requestMax is expected to fetch all 30 rows in one answer.
		request.requestMax();
		await();
		assertEquals(30, callback.result.getJSONArray("list").length());
	}

	@Test
	public void uploadArrivesWholeAndTheFileGoesOnce() throws Exception {
		// The bytes cycle through every byte value because (byte) i wraps; for example, i = 300
		// gives 44. A dropped or altered byte would therefore fail the array comparison.
		byte[] bytes = new byte[10000];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) i;
		}
		File file = File.createTempFile("voice", ".amr");
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();

		AppHttpFileRequest<JSONObject> request = new AppHttpFileRequest<JSONObject>(activity, callback);
		request.setApiName("test.echo");
		// file_count states how many files are sent; the server receives it as the text "1".
		request.add("file_count", 1);
		request.addFile(file);
		request.add("name", "你好");
		request.request();
		await();
		assertEquals(200, callback.what);
		// The first file is sent under the field name file1.
		assertEquals("file1", last.files().get(0).field);
		assertArrayEquals(bytes, last.files().get(0).data);
		assertEquals("你好", last.get("name"));
		assertEquals("1", last.get("file_count"));

		// A reused instance sends the next message without the earlier file:
		request.add("name", "再见");
		request.request();
		await();
		assertTrue(last.files().isEmpty());
		// name is replaced rather than sent next to the earlier value.
		assertEquals("再见", last.get("name"));
	}

	/**
	 * Polls through AppTestCase.waitFor until the Recorder's finishRequest has set finished.
	 */
	private void await() throws Exception {
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return callback.finished;
			}
		});
	}
}
