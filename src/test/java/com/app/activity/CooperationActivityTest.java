/*
 * Drives the merchant cooperation form by clicking submit after each field is filled, checking
 * that the validation toasts come in a fixed order and that only requests that pass them are sent.
 * A local HttpServer relay sits between the app and the service that TestSupport starts.
 * HostConfig is pointed at the relay, which keeps every request body in sent before forwarding it,
 * so the test can check the XML the app built. The relay is stopped in finally so its port is
 * freed even when an assertion fails.
 */
package com.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.TestSupport;
import com.app.common.util.HostConfig;
import com.app.common.widget.CellView;
import com.chijiusong.o2otakeout.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class CooperationActivityTest {

	/**
	 * A CopyOnWriteArrayList because the relay's handler thread adds bodies while the test thread
	 * reads them.
	 */
	private final List<String> sent = new CopyOnWriteArrayList<>();

	@Before
	public void setUp() {
		TestSupport.reset();
	}

	@Test
	public void formIsCheckedInOrderThenSentWithLicenceCityAndRegion() throws Exception {
		// Started before the activity so HostConfig already points at the relay when the first
		// request is made.
		HttpServer proxy = recordingProxy();
		try {
			CooperationActivity activity = Robolectric.setupActivity(CooperationActivity.class);
			submit(activity, "商户名称不能为空！");
			fill(activity, R.id.cell_name, "阿强面馆");
			submit(activity, "详细地址不能为空！");
			fill(activity, R.id.cell_detail_address, "红旗渠大道8号");
			submit(activity, "联系人不能为空！");
			fill(activity, R.id.cell_contract, "阿强");
			submit(activity, "联系人电话不能为空！");
			// Ten digits pass the empty check but are expected to fail the format check; the
			// eleven-digit number set later passes both.
			fill(activity, R.id.cell_area, "1373333080");
			submit(activity, "联系人电话格式不对！");
			// Every failed check so far stops before any request, so the relay has seen nothing.
			assertTrue(sent.isEmpty());

			fill(activity, R.id.cell_area, "13733330804");
			// A name of only spaces passes the local empty check, so this request is relayed and
			// becomes sent.get(0). Its refusal toast, which has no full-width exclamation mark,
			// arrives asynchronously, and the activity stays open.
			fill(activity, R.id.cell_name, "  ");
			activity.findViewById(R.id.button_delete).performClick();
			TestSupport.waitFor(() -> "商户名称不能为空".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(activity.isFinishing());

			fill(activity, R.id.cell_name, "阿强面馆");
			// Choosing rb_has is what turns poi_licence from 0 in the first body to 1 in the
			// second.
			activity.findViewById(R.id.rb_has).performClick();
			activity.findViewById(R.id.button_delete).performClick();
			TestSupport.waitFor(activity::isFinishing);
			assertTrue(sent.get(0).contains("<poi_licence>0</poi_licence>"));
			// City and region are never typed by the test, so the second body must get them from
			// the app itself.
			for (String part : new String[] {"<AddMerchant ", "<poi_name>阿强面馆</poi_name>", "<phone>13733330804</phone>",
					"<city>安阳市</city>", "<region>林州市</region>", "<poi_licence>1</poi_licence>"}) {
				// The whole body is the failure message, so a missing part shows what was actually
				// sent.
				assertTrue(sent.get(1), sent.get(1).contains(part));
			}
		} finally {
			proxy.stop(0);
		}
	}

	/**
	 * Sets the CellView's info text directly, without simulating key input.
	 */
	private static void fill(CooperationActivity activity, int cell, String text) {
		((CellView) activity.findViewById(cell)).setInfoText(text);
	}

	/**
	 * Asserts right after the click, so these local checks must toast on the main thread before
	 * performClick returns.
	 */
	private static void submit(CooperationActivity activity, String toast) {
		activity.findViewById(R.id.button_delete).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/** Points the app at a local relay that keeps each request body and passes it on to the stand-in. */
	private HttpServer recordingProxy() throws IOException {
		// Every relayed request goes to this one endpoint, whatever path the app used.
		String target = "http://127.0.0.1:" + TestSupport.service().port() + "/WebService.asmx";
		// Port 0 lets the system pick a free port, which is read back from getAddress when the
		// host is set.
		HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		proxy.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			sent.add(new String(body, StandardCharsets.UTF_8));
			HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
			c.setDoOutput(true);
			// Incoming headers are not copied, only the body, so the SOAP content type is set
			// here.
			c.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			c.getOutputStream().write(body);
			byte[] reply = c.getInputStream().readAllBytes();
			// The reply is always passed back with status 200 and its exact byte length.
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		proxy.start();
		HostConfig.setHost("http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
		return proxy;
	}
}
