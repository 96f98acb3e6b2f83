/*
 * Before tests run, installs the class loader from Loader.start as the thread's context loader;
 * any failure is rethrown as IllegalStateException.
 */
package stubloader;

import org.junit.platform.launcher.*;

public class Session implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(Loader.start());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
