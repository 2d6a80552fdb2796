/*
 * Runs a full launch under Robolectric with native graphics and fixed screen qualifiers, so the
 * capture reflects real drawing on a 360x640dp hdpi screen. The launcher activity is found through
 * the package manager, and its delayed work is run. The activity it starts is followed into
 * MainActivity, where the test waits for the store list before printing and drawing.
 */
package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.activity.MainActivity;
import com.chijiusong.o2otakeout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The app's start on Robolectric, its host: the stand-in service comes up, the manifest's launcher
 * opens, and once MainActivity's home tab has loaded its stores their names are printed and the
 * screen is written to target/start.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		System.out.println("web service stand-in: " + TestSupport.reset().port());
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Taking the class name from the launch intent follows whatever activity the manifest
		// declares as launcher, which is why the cast is unchecked.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		// Advances the main looper's clock two seconds, running delayed posts in that window, so
		// the first activity has started its next one.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

		ListView stores = main.findViewById(R.id.listview);
		// Rows arrive from a background call, so the looper is pumped until at least one exists;
		// the extra idle then lets the ListView lay out its children.
		TestSupport.waitFor(() -> stores.getAdapter().getCount() > 0);
		ShadowLooper.idleMainLooper();
		// Only rows laid out on screen are children, so stores beyond the screen height are not
		// printed.
		for (int i = 0; i < stores.getChildCount(); i++) {
			TextView name = stores.getChildAt(i).findViewById(R.id.tv_store_name);
			System.out.println("store: " + name.getText());
		}

		View root = main.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		// The path is relative to the working directory; FileOutputStream throws if the target
		// directory does not exist.
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + png.getAbsolutePath());
	}
}
