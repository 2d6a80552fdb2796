/*
 * Robolectric tests that seed the "analytics" SharedPreferences, build a jc with a ja lambda that
 * collects every handed value plus a p, pass an fu to a(fu), and check the counts from a() and the
 * fields filled on the fu.
 */
package b.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.app.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class jcTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<String> handed = new ArrayList<>();
	private final p session = new p();
	private final fu report = new fu();

	@Before public void setUp() { TestSupport.reset(); }

	private jc queue() {
		jc analytics = new jc(context);
		analytics.a((ja) (to, value) -> handed.add(value));
		analytics.a(session);
		return analytics;
	}

	private void store(String key, String value) {
		// commit writes synchronously, so the values are already stored when the jc is built right
		// after.
		context.getSharedPreferences("analytics", 0).edit().putString(key, value).commit();
	}

	@Test
	public void aReportGetsTheQueueTheSessionAndTheAppDeviceAndNetworkRecords() {
		store("session_id", "s9");
		store("user_provider", "phone");
		store("user_id", "u9");
		jc analytics = queue();
		assertEquals(2, analytics.a());
		analytics.a(report);
		// The stored session_id, not user_id, is the value the ja lambda receives.
		assertEquals(List.of("s9"), handed);
		assertSame(session, report.session);
		assertEquals(0, analytics.a());
		ad app = report.appInfo;
		assertEquals(List.of("com.chijiusong.o2otakeout", "1.0", 1, ff.ANDROID), List.of(app.packageName, app.versionName, app.versionCode, app.sdkType));
		ay device = report.deviceInfo;
		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		// resolution.a is compared with the screen height and resolution.b with the width.
		assertEquals(List.of(Build.MODEL, screen.heightPixels, screen.widthPixels), List.of(device.model, device.resolution.a, device.resolution.b));
		// Robolectric's defaults are a connected mobile network and the en-US locale, hence 2G_3G,
		// "US" and "en".
		assertEquals(List.of(o.ACCESS_TYPE_2G_3G, "US", "en"), List.of(report.networkInfo.accessType, report.networkInfo.country, report.networkInfo.language));
		assertEquals(List.of("phone", "u9"), List.of(report.userId.provider, report.userId.id));
		assertSame(app, analytics.b());
	}

	@Test
	public void withoutASessionIdNothingIsHandedAndWithoutANetworkTheSessionWaits() {
		jc analytics = queue();
		analytics.a(report);
		// With no session_id stored, the test expects nothing handed, a count still at 2 and
		// appInfo left null.
		assertEquals(2, analytics.a());
		assertNull(report.appInfo);
		// With no active network, the test expects one item still counted, session and userId left
		// null, and accessType UNKNOWN.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		store("session_id", "s10");
		store("user_id", "u10");
		analytics.a(report);
		assertEquals(List.of("s10"), handed);
		assertEquals(1, analytics.a());
		assertNull(report.session);
		assertSame(o.ACCESS_TYPE_UNKNOWN, report.networkInfo.accessType);
		assertNull(report.userId);
	}
}
