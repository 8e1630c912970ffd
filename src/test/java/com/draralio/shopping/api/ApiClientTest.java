/*
 * Checks ApiClient end to end. A startUp request built from the common parameters goes through
 * Volley to the in-process backend. The answer reference then receives either the parsed ErrorInfo
 * or, when the port is closed, a VolleyError. Both listeners write to the same reference, so
 * waitFor ends on whichever one fires.
 */
package com.draralio.shopping.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.draralio.shopping.BackendRule;
import com.draralio.shopping.app.MiaiApplication;
import com.draralio.shopping.type.ErrorInfo;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@Rule
	public BackendRule server = new BackendRule();

	/**
	 * Holds whatever the success or error listener delivers; null means no reply yet.
	 */
	private final AtomicReference<Object> answer = new AtomicReference<Object>();

	private void sendStartUp() throws Exception {
		MiaiApplication app = (MiaiApplication) RuntimeEnvironment.getApplication();
		ApiClient client = ApiClient.getInstance(app);
		JSONObject params = client.buildCommonParams(app);
		params.put("command", "startUp");
		params.put("requestType", "networking");
		client.addRequest(params, ErrorInfo.class, answer::set, answer::set);
		BackendRule.waitFor(() -> answer.get() != null);
	}

	@Test
	public void requestReachesTheServerAndItsReplyIsParsed() throws Exception {
		sendStartUp();
		assertTrue(answer.get() instanceof ErrorInfo);
		assertEquals("0000", ((ErrorInfo) answer.get()).getErrorCode());
		assertEquals(1, server.backend().seen("startUp", "networking"));
		assertNotNull(server.backend().requests.get(0).get("platform"));
	}

	@Test
	public void unreachableServerEndsInTheErrorListener() throws Exception {
		int port;
		// Binding port 0 and closing the socket at once yields a port with no listener, so the
		// request cannot connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		System.setProperty("shopping.api.url", "http://127.0.0.1:" + port + "/api");
		sendStartUp();
		assertTrue(answer.get() instanceof com.android.volley.VolleyError);
	}
}
