/*
 * Implements every DownloadCallback method with an empty body, so download events have no effect.
 */
package app.update.flow;

import java.io.File;

import app.update.exception.UpdateException;
import app.updater.download.DownloadCallback;

/**
 * do nothing.
 *
 */
public class NoopDownloadListener implements DownloadCallback {

	@Override
	public void onStart() {
	}

	@Override
	public void onError(UpdateException ex) {
	}

	@Override
	public void onProgress(long written, long total) {
	}

	@Override
	public void onSuccess(File file) {
	}
}
