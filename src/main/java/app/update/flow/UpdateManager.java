/*
 * Runs an in-app update from version check to installer launch. checkUpdate posts requestBody as
 * JSON to url, and parseResponse turns the reply into updateInfo. handleVersion then ends the
 * flow, reports the info, or sets tempFile and apkFile and calls the prompter. The caller triggers
 * onUpgradeClick, which either installs a local APK whose checksum matches or downloads a diff or
 * full package with this object as the DownloadCallback. onSuccess installs directly or merges a
 * patch through a bound service whose broadcast reaches handlePatchResult. isUpgrading blocks
 * repeat clicks and is cleared by the two wrappers on error or completion, or after 30 seconds.
 */
package app.update.flow;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.updater.AppUpdater;
import app.updater.PatchInterface;
import app.updater.download.CompleteListener;
import app.updater.download.DownloadCallback;
import app.updater.download.Downloader;
import app.updater.download.ErrorCallback;
import app.updater.download.MainThreadCallback;
import app.updater.download.MainThreadErrorCallback;
import app.updater.download.MainThreadExecutor;
import app.updater.download.OkHttpDownloader;
import app.updater.download.SystemDownloader;
import app.updater.download.UpdaterPrefs;
import app.updater.download.WakeLockCompleteListener;
import app.updater.http.HttpClient;
import app.update.error.UpdateError;
import app.update.exception.DiskNoSpaceException;
import app.update.exception.UpdateException;

import app.util.AppInfoUtils;
import app.util.DeviceUtils;
import app.util.FileChecker;
import app.util.ImageLoader;
import app.util.Logger;

import com.sf.appupdater.appupdate.PatchService;
import com.sf.appupdater.entity.Result;
import com.sf.appupdater.entity.UpdateInfo;

import common.util.HashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 具体流程管理类
 */
public class UpdateManager implements UpdateHandle, UpdateTask, DownloadCallback {
	public Context context;
	public String url;
	public byte[] requestBody; //post body
	/**
	 * Used only by parseResponse to move handleVersion onto the main thread when the reply arrives
	 * on another thread.
	 */
	public Executor executor = new MainThreadExecutor();
	/**
	 * 调用方提供的进度回调
	 */
	public DownloadCallback listener;
	/**
	 * May be replaced by an OkHttpDownloader in startDownload if a SystemDownloader throws while
	 * starting a download.
	 */
	public Downloader downloader;
	public VersionChecker versionChecker;
	public UpdatePrompter updatePrompter;
	public UpdateParser parser;
	public UpdaterPrefs prefsStore;
	public UpdateInfo updateInfo;
	public File saveDir;
	public boolean autoInstall = true;
	/**
	 * When true, handleVersion reports the new version to stateListener and completes without
	 * prompting or preparing files.
	 */
	public boolean skipPrompt;
	/**
	 * Optional; gets execute() when there is no newer version and onUpdateInfo(updateInfo) when
	 * there is one.
	 */
	public UpdateStep stateListener;
	public CompleteListener completeCallback;
	/**
	 * Set only for patch downloads in onSuccess and released again in handlePatchResult.
	 */
	public ServiceConnection patchConnection;
	public BroadcastReceiver completeReceiver;
	/**
	 * Download target, set by handleVersion. In patch mode the downloaded file stays here and the
	 * merged result is expected at apkFile.
	 */
	public File tempFile;
	public File apkFile;
	/**
	 * Written by startDownload and read by onSuccess to pick between patch merging and
	 * rename-then-install.
	 */
	public boolean usePatch;
	public ErrorCallback errorCallback;

	/**
	 * Guard against repeated onUpgradeClick calls; cleared after 30 s or by CallbackWrapper and
	 * CompleteWrapper.
	 */
	public boolean isUpgrading;

	private UpdateManager(UpdateBuilder builder) {
		context = builder.context;
		prefsStore = new UpdaterPrefs(context);
		// An empty or null url fails here, so build() throws a RuntimeException instead of
		// returning a manager.
		if (TextUtils.isEmpty(builder.url))
			throw new RuntimeException("url can't be null or empty");
		url = builder.url;
		requestBody = builder.requestBody;
		listener = builder.listener == null ? new DownloadProgressDialog(context) : builder.listener;
		parser = new UpdateParser();

		// Falls back to OkHttp when the system download service is reported disabled; otherwise
		// the system downloader is used.
		if (DeviceUtils.isDownloadManagerDisabled(context)) {
			downloader = new OkHttpDownloader();
		} else {
			downloader = new SystemDownloader(context);
		}
		versionChecker = new UpdateHttpClient(HttpClient.getInstance(context).okHttpClient);
		updatePrompter = builder.prompter == null ? new UpdateDialog(context) : builder.prompter;
		// Wrapping means every error reported through errorCallback also clears isUpgrading before
		// the delegate runs.
		errorCallback = new CallbackWrapper(new MainThreadErrorCallback(null));
		File cacheDir = null;
		// Tries the external cache dir, then the app's external Downloads dir, then the public
		// Downloads dir, and keeps the first that exists. If none exists or storage is not
		// mounted, saveDir stays null and handleVersion reports SDCARD_INVALID_DIRECTORY.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			cacheDir = context.getExternalCacheDir();
			if (cacheDir == null || !cacheDir.exists()) {
				cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
			}
			if (cacheDir == null || !cacheDir.exists()) {
				cacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			}
			if (cacheDir == null || !cacheDir.exists()) {
				cacheDir = null;
			}
		}
		saveDir = cacheDir;
		autoInstall = builder.autoInstall;
		stateListener = builder.stateListener;
		// Wrapped like errorCallback, so each completion also clears isUpgrading.
		completeCallback = new CompleteWrapper(new WakeLockCompleteListener(null));
	}

	/**
	 * 使用建造者模式来构建UpdateManager对象。
	 */
	public static class UpdateBuilder {
		public Context context;
		public String url;
		public byte[] requestBody; //post body
		public DownloadCallback listener;
		public boolean onlyDownload;
		public boolean autoInstall = true;
		public UpdatePrompter prompter;
		public UpdateStep stateListener;

		public UpdateBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Throws IllegalArgumentException only if onlyDownload is already true when this is
		 * called, so the order of setter calls matters.
		 */
		public UpdateBuilder setPrompter(UpdatePrompter prompter) {
			if (onlyDownload)
				throw new IllegalArgumentException("OnlyDownloadMode模式下不能设置UpdatePrompter");
			this.prompter = prompter;
			return this;
		}

		public UpdateManager build() {
			return new UpdateManager(this);
		}
	}

	@Override
	public void onStart() {
		listener.onStart();
		AppUpdater.getInstance().getChecker().debug("开始下载");
	}

	@Override
	public void onError(UpdateException e) {
		AppUpdater.getInstance().getChecker().error("下载失败");
		listener.onError(e);
		if (e != null && e instanceof DiskNoSpaceException) {
		}
		errorCallback.onError(e);
	}

	@Override
	public void onProgress(long progress, long total) {
		listener.onProgress(progress, total);
	}

	@Override
	public void onSuccess(File file) {
		AppUpdater.getInstance().getChecker().debug("下载完成");
		if (file == null) {
			AppUpdater.getInstance().getChecker().error("下载完成，但文件为null");
			onError(new UpdateException(UpdateError.DOWNLOAD_FILE_NULL));
			return;
		}
		if (!file.exists()) {
			AppUpdater.getInstance().getChecker().error("下载完成，但文件不存在");
			onError(new UpdateException(UpdateError.DOWNLOAD_FILE_NOT_EXIST));
			return;
		}
		// The listener hears of success before the rename or merge, so a later rename failure
		// reaches only errorCallback.
		listener.onSuccess(file);
		tempFile = file;
		// Removes a stale apkFile so the rename, copy or merge output does not meet an old file.
		if (apkFile != null && apkFile.exists()) {
			apkFile.delete();
		}
		if (usePatch) {
			// The receiver is registered before the service is bound so the completion broadcast
			// has a handler once the merge starts.
			completeReceiver = new CompleteReceiver();
			IntentFilter intentFilter = new IntentFilter("com.sf.appupdater.intent.action.PATCH_COMPLETE");
			context.getApplicationContext()
					.registerReceiver(completeReceiver, intentFilter);

			// The installed APK's path is the base that the patch is applied to.
			String apkPath = context.getApplicationInfo().sourceDir;
			String newApkPath = tempFile.getAbsolutePath();
			String patchFile = apkFile.getAbsolutePath();
			patchConnection = new PatchServiceConnection(apkPath, patchFile, newApkPath);

			AppUpdater.getInstance().getChecker().debug("启动增量合成服务");
			Intent intent = new Intent(context, PatchService.class);
			context.getApplicationContext()
					.bindService(intent, patchConnection, Context.BIND_AUTO_CREATE);
		} else {
			// renameTo can fail, for example across file systems; the channel copy below then
			// duplicates the bytes and leaves tempFile in place.
			boolean success = tempFile.renameTo(apkFile);
			if (!success) {
				boolean rename;
				File source = tempFile;
				File dest=apkFile;
				if (!source.exists()) {
					throw new RuntimeException("source文件不存在");
				}
				File parentFile = dest.getParentFile();
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
				FileChannel srcChannel = null;
				FileChannel dstChannel = null;
				try {
					srcChannel = new FileInputStream(source).getChannel();
					dstChannel = new FileOutputStream(dest).getChannel();
					dstChannel.transferFrom(srcChannel, 0, srcChannel.size());
					rename = true;
				} catch (Exception e) {
					e.printStackTrace();
					rename = false;
				} finally {
					ImageLoader.closeQuietly(srcChannel);
					ImageLoader.closeQuietly(dstChannel);
				}
				// A failed copy ends the flow with DOWNLOAD_FILE_RENAME and no install.
				if (!rename){
					AppUpdater.getInstance().getChecker().error("下载完成，文件重命名失败");
					errorCallback.onError(new UpdateException(UpdateError.DOWNLOAD_FILE_RENAME));
					return;
				}
			}
			install(true);
		}
	}

	/**
	 * 调用方检查版本更新的入口方法
	 */
	public void checkUpdate() {
		AppUpdater.getInstance().getChecker().debug("开始检查升级");
		// Without a network the check stops with CHECK_NO_NETWORK and no request is sent.
		if (!ImageLoader.isNetworkAvailable(context)) {
			AppUpdater.getInstance().getChecker().error("没有网络，无法升级");
			errorCallback.onError(new UpdateException(UpdateError.CHECK_NO_NETWORK));
			return;
		}

		// The cast relies on the constructor always assigning an UpdateHttpClient to
		// versionChecker.
		UpdateHttpClient httpClient = (UpdateHttpClient) versionChecker;
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody);
		Request.Builder builder = new Request.Builder().url(url).post(body);
		ImageLoader.addHeaders(builder);
		Request request = builder.build();
		// Asynchronous call; the response is handled by VersionCheckCallback, not on the calling
		// thread.
		httpClient.client.newCall(request).enqueue(new VersionCheckCallback(httpClient, this));
	}

	/**
	 * 发现新版本，即开始下载最新的安装包，实现增量更新
	 */
	public final void startDownload(boolean isIncremental) {
		String downloadUrl;
		if (isIncremental && updateInfo.hasDiff()) {
			usePatch = true;
			downloadUrl = updateInfo.diffUrl;
			AppUpdater.getInstance().getChecker().debug("进行增量更新");
		} else {
			usePatch = false;
			downloadUrl = updateInfo.appUrl;
			AppUpdater.getInstance().getChecker().debug("进行全量更新");
		}

		if (downloadUrl != null) {
			downloadUrl = downloadUrl.trim();
		}
		if (ImageLoader.isValidUrl(downloadUrl)) {
			AppUpdater.getInstance().getChecker().debug("调用下载方法，downloader=" + downloader.getClass());
			try {
				// If a SystemDownloader throws here, it is replaced for good by an
				// OkHttpDownloader and the download is retried once; an exception from that retry
				// is not caught.
				downloader.download(downloadUrl, tempFile, new MainThreadCallback(this));
			} catch (Exception e) {
				if (downloader instanceof SystemDownloader) {
					downloader = new OkHttpDownloader();
					downloader.download(downloadUrl, tempFile, new MainThreadCallback(this));
				} else {
					AppUpdater.getInstance().getChecker().error("下载失败");
					errorCallback.onError(new UpdateException(UpdateError.DOWNLOAD_UNKNOWN));
				}
			}
		} else {
			// A null or invalid URL after trimming ends the flow with DOWNLOAD_URL_INVALID.
			errorCallback.onError(new UpdateException(UpdateError.DOWNLOAD_URL_INVALID));;
			Logger.warn("Tag.AppUpdater", "下载地址无效，url=" + downloadUrl);
			AppUpdater.getInstance().getChecker().error("下载地址无效，url=" + downloadUrl);
		}
	}

	/**
	 * Checks in order: newer version, skipPrompt, ignored list, usable saveDir, then Wi-Fi. With
	 * an installed versionCode of 118, an update of 120 goes on; 118 counts as no new version, so
	 * stateListener.execute() runs and the flow completes.
	 */
	public final void handleVersion() {
		// 有新版本，且新版本的versionCode大于当前应用
		boolean hasNew = updateInfo.hasNewVersion()
				&& updateInfo.versionCode > AppInfoUtils.getVersionCode(context);

		if (!hasNew) {
			if (stateListener != null) {
				stateListener.execute();
			}
			completeCallback.onComplete();
			AppUpdater.getInstance().getChecker().debug("没有新版本");
			return;
		}

		if (stateListener != null) {
			stateListener.onUpdateInfo(updateInfo);
		}
		if (skipPrompt) {
			completeCallback.onComplete();
			return;
		}

		// Ignored versions are stored as decimal strings, so 120 matches the entry "120" written
		// by ignoreVersion.
		if (prefsStore.prefs.getStringSet("key_ignored_version", new HashSet<>(1))
				.contains("" + updateInfo.versionCode)) {
			completeCallback.onComplete();
			AppUpdater.getInstance().getChecker().warn("该版本已经忽略");
			return;
		}

		final UpdateError error = UpdateError.SDCARD_INVALID_DIRECTORY;
		// Without a usable directory the error is reported and the flow ends without a prompt.
		if (saveDir == null) {
			errorCallback.onError(new UpdateException(error));
			return;
		} else if (!saveDir.exists() && !saveDir.mkdirs()) {
			errorCallback.onError(new UpdateException(error));
			return;
		} else {
			// The temp name is appHash plus ".temp", or the hash of appUrl when appHash is empty.
			String fileName = TextUtils.isEmpty(updateInfo.appHash) ? HashUtils.hash(updateInfo.appUrl) : updateInfo.appHash;
			tempFile = new File(saveDir, fileName + ".temp");

			String apkName;
			String urlFilename = ImageLoader.getFileNameFromUrl(updateInfo.appUrl);
			// 优先使用URL中自带的文件名，如果没有，使用hash
			if (!TextUtils.isEmpty(urlFilename)) {
				// For a URL file name "app" and versionCode 120, apkName becomes "app-120.apk";
				// without a file name the appUrl hash is used in its place.
				urlFilename = urlFilename + "-";
				apkName = urlFilename + updateInfo.versionCode + ".apk";
			} else {
				apkName = HashUtils.hash(updateInfo.appUrl) + "-" + updateInfo.versionCode + ".apk";
			}
			apkFile = new File(saveDir, apkName);
		}

		// 如果设置了仅在WIFI下提醒，并且当前网络不是WIFI就不提示
		// 如果apk文件在本地已经存在，则不受wifi影响
		if (updateInfo.needWifi && !ImageLoader.isWifi(context)) {
			// Off Wi-Fi, a Wi-Fi-only update is still prompted when a valid APK is already cached,
			// since installing it needs no download.
			if (FileChecker.verifyChecksum(apkFile, updateInfo.appHash)) {
				AppUpdater.getInstance().getChecker().debug("升级弹窗，开始调用updatePrompter.prompt方法");
				updatePrompter.prompt(this);
			} else {
				completeCallback.onComplete();
				AppUpdater.getInstance().getChecker().warn("需要wifi才能升级");
			}
		} else {
			AppUpdater.getInstance().getChecker().debug("升级弹窗，开始调用updatePrompter.prompt方法");
			updatePrompter.prompt(this);
		}
	}

	/**
	 * 调用方忽略该版本
	 */
	public void ignoreVersion() {
		Logger.debug("Tag.AppUpdater", "ignore targetVersion=" + updateInfo.versionCode);
		AppUpdater.getInstance().getChecker().warn("用户忽略了该版本，versionCode=" + updateInfo.versionCode);
		int versionCode = updateInfo.versionCode;
		// 复制一份，不能直接修改SharedPreferences返回的集合
		Set<String> stringSet = new HashSet<>(prefsStore.prefs.getStringSet("key_ignored_version", new HashSet<>(1)));
		if (!stringSet.contains("" + versionCode)) {
			stringSet.add("" + versionCode);
			prefsStore.prefs.edit().putStringSet("key_ignored_version", stringSet).apply();
		}
		// Ignoring a version also ends the flow and clears isUpgrading.
		completeCallback.onComplete();
	}


	/**
	 * 触发安装动作
	 */
	public final void install(boolean verify) {
		// With verify true, a checksum mismatch stops with DOWNLOAD_FILE_VERIFY_ERROR. Callers
		// pass false when they have just checked the checksum themselves.
		if (verify && !FileChecker.verifyChecksum(apkFile, updateInfo.appHash)) {
			// 下载的文件有问题
			errorCallback.onError(new UpdateException(UpdateError.DOWNLOAD_FILE_VERIFY_ERROR));
			Logger.warn("Tag.AppUpdater", "apk文件hash值校验错误");
			AppUpdater.getInstance().getChecker().error("apk文件hash值校验错误");
			return;
		}
		AppUpdater.getInstance().getChecker().debug("准备安装");
		// Completion is signalled before the installer starts, and even when autoInstall is false.
		completeCallback.onComplete();

		if (autoInstall) {
			AppUpdater.getInstance().getChecker().debug("调用安装方法");
			File apk = apkFile;
			updateInfo.isForce();
			Logger.debug("Tag.AppUpdater", "apkFile=" + apk.getAbsolutePath());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// Below Android N a file Uri is used. From N on, a FileProvider Uri under the
			// authority packageName + ".updatefileprovider" is used with a read grant for the
			// installer.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", apk),
						"application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}
			// NEW_TASK is needed because context is not necessarily an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * 调用方解析最新版本的json字符串
	 *
	 * @param update 最新版本的json
	 */
	public void parseResponse(String update) {
		try {
			Result result;
			UpdateInfo info;
			// An empty string, an unparsable reply or a result with success false leaves
			// updateInfo null, which is reported below as PARSE_CHECK_VERSION_JSON_FAILURE.
			// Exceptions are only printed.
			if (!TextUtils.isEmpty(update) && (result = ImageLoader.fromJson(update, UpdateInfo.class)) != null && result.success) {
				info = (UpdateInfo) result.obj;
			} else {
				info = null;
			}
			updateInfo = info;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 返回的数据解析错误，最新版本的信息为空或者解析为空
		if (updateInfo == null) {
			errorCallback.onError(new UpdateException(UpdateError.PARSE_CHECK_VERSION_JSON_FAILURE));
			AppUpdater.getInstance().getChecker().error("升级JSON解析错误");
			return;
		}
		// handleVersion may show UI, so it always runs on the main thread.
		if (ImageLoader.isMainThread()) {
			handleVersion();
		} else {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					handleVersion();
				}
			});
		}
	}

	/**
	 * 调用方触发升级动作，该步骤由调用方自由选择，比如可在用户点击升级按钮时调用
	 */
	public void onUpgradeClick() {
		// A second click within 30000 ms is ignored unless an error or completion has already
		// cleared the flag.
		if (isUpgrading) {
			AppUpdater.getInstance().getChecker().warn("正在升级中，本次升级忽略");
			return;
		}
		isUpgrading = true;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				isUpgrading = false;
			}
		}, 30000);
		AppUpdater.getInstance().getChecker().debug("用户点击了弹窗上的升级按钮");
		// A cached APK that matches appHash is installed without downloading; otherwise an
		// incremental download is tried first.
		if (FileChecker.verifyChecksum(apkFile, updateInfo.appHash)) {
			AppUpdater.getInstance().getChecker().debug("APP文件本地已经存在，不需要下载");
			install(false);
		} else {
			startDownload(true);
		}
	}

	public class PatchServiceConnection implements ServiceConnection {
		public final String sourceDir;
		/**
		 * Holds the apkFile path, not the installed APK; tempPath holds the downloaded tempFile
		 * path.
		 */
		public final String apkPath;
		public final String tempPath;
		public PatchInterface patchInterface;

		public PatchServiceConnection(String sourceDir, String patchFile, String newApkPath) {
			this.sourceDir = sourceDir;
			this.apkPath = patchFile;
			this.tempPath = newApkPath;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			patchInterface = PatchInterface.Stub.asInterface(service);
			try {
				AppUpdater.getInstance().getChecker().debug("调用远程增量合成方法");
				patchInterface.startPatch(sourceDir, apkPath, tempPath);
			} catch (RemoteException e) {
				// A failed remote call is treated as a failed merge, which leads to a full
				// download.
				handlePatchResult(false);
				Logger.warnWithThrowable("Tag.AppUpdater", "增量合成失败", e);
				AppUpdater.getInstance().getChecker().error("增量合成失败：" + e.getMessage());
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			patchInterface = null;
		}
	}

	/**
	 * Shared end of the patch path. It releases the receiver and service, with failures only
	 * logged, and deletes tempFile. It installs only if the flag is true and apkFile matches
	 * appHash; otherwise it deletes apkFile and restarts with a full download.
	 */
	public void handlePatchResult(boolean success) {
		try {
			context.getApplicationContext().unregisterReceiver(completeReceiver);
			context.getApplicationContext().unbindService(patchConnection);
		} catch (Exception e) {
			Logger.debug("Tag.AppUpdater", "注销广播或Service失败:" + e.getMessage());
		}
		if (tempFile.exists()) {
			tempFile.delete();
		}
		if (success && FileChecker.verifyChecksum(apkFile, updateInfo.appHash)) {
			Logger.debug("Tag.AppUpdater", "增量合成成功");
			AppUpdater.getInstance().getChecker().debug("增量合成成功");
			install(false);
		} else {
			Logger.warn("Tag.AppUpdater", "增量合成失败");
			AppUpdater.getInstance().getChecker().error("增量合成失败，进入全量下载流程");
			if (apkFile.exists()) {
				apkFile.delete();
			}
			startDownload(false);
		}
	}

	public class CompleteReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing "isSuccessful" extra counts as failure, which leads to a full download.
			boolean success = intent.getBooleanExtra("isSuccessful", false);
			handlePatchResult(success);
		}

	}

	/**
	 * Lets the user retry at once after any reported error instead of waiting out the 30-second
	 * guard.
	 */
	public class CallbackWrapper implements ErrorCallback {
		public ErrorCallback delegate;

		public CallbackWrapper(ErrorCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onError(UpdateException e) {
			isUpgrading = false;
			delegate.onError(e);
		}
	}

	/**
	 * Clears the guard on every completion path before passing it on to the delegate.
	 */
	public class CompleteWrapper implements CompleteListener{
		public CompleteListener delegate;
		public CompleteWrapper(CompleteListener delegate){
			this.delegate = delegate;
		}

		@Override
		public void onComplete() {
			isUpgrading = false;
			delegate.onComplete();
		}
	}
}
