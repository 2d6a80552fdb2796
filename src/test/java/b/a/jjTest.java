/*
 * Checks jj.b on a two-byte temp file with ji variants whose lambda returns the data, returns null
 * or throws, and whose flag differs. b is expected to be true for a non-null result, or for null
 * with the flag set. It is expected to be false for a throw or a missing file. c(file) is then
 * expected to make cache.h() true.
 */
package b.a;

import static org.junit.Assert.*;

import com.app.TestSupport;
import com.umeng.analytics.h;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class jjTest {
	@Before public void setUp() { TestSupport.reset(); }

	@Test
	public void aFileCountsAsHandledUnlessItCannotBeReadDecodedOrTaken() throws Exception {
		File file = File.createTempFile("cache", ".bin");
		Files.write(file.toPath(), new byte[] {1, 2});
		h cache = new h();
		ji taking = new ji(cache, data -> data, false);
		cache.f();
		assertTrue(new jj(taking).b(file));
		assertArrayEquals(new byte[] {1, 2}, taking.taken.get(0));
		assertFalse(cache.h());

		assertFalse(new jj(new ji(cache, data -> null, false)).b(file));
		assertTrue(new jj(new ji(cache, data -> null, true)).b(file));
		assertFalse(new jj(new ji(cache, data -> { throw new IllegalStateException(); }, true)).b(file));
		assertFalse(new jj(taking).b(new File(file.getPath() + ".gone")));
		new jj(taking).c(file);
		assertTrue(cache.h());
	}
}
