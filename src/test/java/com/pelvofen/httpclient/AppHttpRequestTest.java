package com.pelvofen.httpclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The request classes against a small server on the server_url port that answers per the protocol:
 * "test.echo" returns the fields it got, "test.fail" return_code 3, "test.auth" 401 without a
 * session, "test.page" two pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppHttpRequestTest.TestContext.class)
public class AppHttpRequestTest {

	public static class TestContext extends AbsHttpContext {
		String session;
		HttpClient client;
		final List<Object[]> fails = new ArrayList<Object[]>();

		@Override
		public void onCreate() {
			super.onCreate();
			client = new HttpClient(this);
			client.setClientMobile("m1");
		}

		@Override
		public HttpClient getHttpClient() {
			return client;
		}

		@Override
		public String getSession() {
			return session;
		}

		@Override
		public RequestFail getRequestFail() {
			return new RequestFail() {
				@Override
				public void fail(boolean b, Activity activity, int code, String... msgs) {
					fails.add(new Object[] { code, msgs[0] });
				}
			};
		}
	}

	static class Recorder implements RequestCallback<JSONObject> {
		int before;
		int what;
		boolean finished;
		JSONObject result;

		@Override
		public void beforeRequest() {
			before++;
			finished = false;
		}

		@Override
		public void finishRequest(Message msg) {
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

	private HttpServer server;
	private volatile Map<String, String> fields;
	private volatile Map<String, byte[]> files;
	private volatile String contentType;
	private Activity activity;
	private TestContext app;
	private Recorder callback = new Recorder();

	@Before
	public void setUp() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8686), 0);
		server.createContext("/api", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				answer(exchange);
			}
		});
		server.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		app = (TestContext) activity.getApplication();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void successHandsReturnParamsToParseAndResult() throws Exception {
		app.session = "s1";
		AppHttpRequest<JSONObject> request = new AppHttpRequest<JSONObject>(activity, callback);
		request.setApiName("test.echo");
		request.add("name", "张三");
		request.add("name", "李四");
		request.add("id", 7L);
		request.request();
		await();

		assertEquals(1, callback.before);
		assertEquals(200, callback.what);
		assertEquals("李四", callback.result.getString("name"));
		assertEquals("7", callback.result.getString("id"));
		assertEquals("test.echo", fields.get("api"));
		assertEquals("s1", fields.get("session_id"));
		assertEquals("1.0", fields.get("version"));
		assertEquals("m1", fields.get("client_mobile"));
		assertTrue(app.fails.isEmpty());
	}

	@Test
	public void failuresReachRequestFailWithTheirCode() throws Exception {
		AppHttpRequest<JSONObject> request = new AppHttpRequest<JSONObject>(activity, callback);
		request.setApiName("test.fail");
		request.request();
		await();
		assertEquals(3, callback.what);
		assertNull(callback.result);
		assertEquals(3, app.fails.get(0)[0]);
		assertEquals("参数错误", app.fails.get(0)[1]);

		request.setApiName("test.auth");
		request.request();
		await();
		assertEquals(401, callback.what);
		assertEquals(401, app.fails.get(1)[0]);
		assertFalse(fields.containsKey("session_id"));
	}

	@Test
	public void pagesAdvanceToTheLastPage() throws Exception {
		AppHttpPageRequest<JSONObject> request = new AppHttpPageRequest<JSONObject>(activity, callback);
		request.setApiName("test.page");
		request.requestInit();
		await();
		assertEquals("1", fields.get("page_index"));
		assertEquals("20", fields.get("page_size"));
		assertEquals(1, request.getPageIndex());
		assertEquals(2, request.getPageCount());
		assertFalse(request.isEnd());

		request.request();
		await();
		assertEquals("2", fields.get("page_index"));
		assertEquals(2, request.getPageIndex());
		assertTrue(request.isEnd());

		request.requestMax();
		await();
		assertEquals("1", fields.get("page_index"));
		assertEquals("0", fields.get("page_size"));
	}

	@Test
	public void uploadArrivesWholeAndTheFileGoesOnce() throws Exception {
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
		request.add("file_count", 1);
		request.addFile(file);
		request.add("content", "你好");
		request.request();
		await();
		assertEquals(200, callback.what);
		assertTrue(contentType.startsWith("multipart/form-data"));
		assertArrayEquals(bytes, files.get("file1"));
		assertEquals("你好", fields.get("content"));
		assertEquals("1", fields.get("file_count"));
		assertEquals("test.echo", fields.get("api"));

		// A reused instance sends the next message without the earlier file:
		request.add("content", "再见");
		request.request();
		await();
		assertTrue(files.isEmpty());
		assertEquals("再见", fields.get("content"));
	}

	private void await() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!callback.finished) {
			assertTrue("no answer", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}

	private void answer(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int l;
		while ((l = in.read(buffer)) != -1) {
			body.write(buffer, 0, l);
		}
		contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		Map<String, String> f = new HashMap<String, String>();
		Map<String, byte[]> parts = new HashMap<String, byte[]>();
		String s = new String(body.toByteArray(), "ISO-8859-1");
		if (contentType.startsWith("multipart/form-data")) {
			String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
			for (String part : ("\r\n" + s).split(Pattern.quote("\r\n--" + boundary))) {
				if (part.isEmpty() || part.startsWith("--")) {
					continue;
				}
				int head = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
				name.find();
				byte[] content = part.substring(head + 4).getBytes("ISO-8859-1");
				if (part.substring(0, head).contains("filename=")) {
					parts.put(name.group(1), content);
				} else {
					f.put(name.group(1), new String(content, "UTF-8"));
				}
			}
		} else {
			for (String pair : new String(body.toByteArray(), "UTF-8").split("&")) {
				String[] kv = pair.split("=", 2);
				f.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		fields = f;
		files = parts;

		String api = f.get("api");
		JSONObject answer = new JSONObject();
		try {
			if ("test.auth".equals(api) && !f.containsKey("session_id")) {
				exchange.sendResponseHeaders(401, -1);
				exchange.close();
				return;
			} else if ("test.fail".equals(api)) {
				answer.put("return_code", 3).put("return_msg", "参数错误");
			} else if ("test.page".equals(api)) {
				answer.put("return_code", 0).put("return_params", new JSONObject()
						.put("page_index", Integer.parseInt(f.get("page_index"))).put("page_count", 2));
			} else {
				answer.put("return_code", 0).put("return_params", new JSONObject(f));
			}
		} catch (org.json.JSONException e) {
			throw new IOException(e);
		}
		byte[] out = answer.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		OutputStream os = exchange.getResponseBody();
		os.write(out);
		os.close();
	}
}
