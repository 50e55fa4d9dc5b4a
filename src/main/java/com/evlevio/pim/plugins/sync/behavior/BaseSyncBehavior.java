/*
 * Base class for the sync behaviors that talk to the sync server. doRun checks for a network
 * connection and then calls the subclass's execute. Subclasses build requests with createParams,
 * which always adds a User-Agent and kernelVersion header and, when a session is given, a Cookie
 * with the user id and token. httpExecute sends the request through the shared PimSyncClient and
 * passes the result to parseResult, which turns each non-OK HTTP status into a specific
 * SyncException subclass. So callers that get a Result back only see successful responses.
 */
package com.evlevio.pim.plugins.sync.behavior;

import android.content.Context;
import android.os.Build;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.IConstant;
import com.evlevio.pim.core.adapter.Device;
import com.evlevio.pim.core.flow.behavior.AbstractBehavior;
import com.evlevio.pim.core.flow.model.InputContext;
import com.evlevio.pim.core.flow.model.OutputContext;
import com.evlevio.pim.core.manager.PreferenceKeyManager;
import com.evlevio.pim.foundation.lang.Closure;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.model.namecard.NameCardWallet;
import com.evlevio.pim.foundation.lang.net.Connection;
import com.evlevio.pim.foundation.lang.net.HttpException;
import com.evlevio.pim.foundation.lang.utils.DeviceUtils;
import com.evlevio.pim.foundation.lang.utils.StringUtils;
import com.evlevio.pim.plugins.sync.PimSyncClient;
import com.evlevio.pim.plugins.sync.exception.SyncException;
import com.evlevio.pim.plugins.sync.exception.platform.BadRequestException;
import com.evlevio.pim.plugins.sync.exception.platform.LengthRequiredException;
import com.evlevio.pim.plugins.sync.exception.platform.MethodNotAllowedException;
import com.evlevio.pim.plugins.sync.exception.platform.PlatformException;
import com.evlevio.pim.plugins.sync.exception.platform.SlowSyncException;
import com.evlevio.pim.plugins.sync.exception.platform.UnauthorizedException;
import com.evlevio.pim.plugins.sync.exception.platform.UnknowException;
import com.evlevio.pim.plugins.sync.model.PlatformSession;

import dalvavex.proto.message.UploadPortraitProto;

import java.net.HttpURLConnection;

public abstract class BaseSyncBehavior<Input extends InputContext, Output extends OutputContext>
		extends AbstractBehavior<Input, Output> {

	protected static final Log logger = Log.build(BaseSyncBehavior.class);
	public PimSyncClient syncClient = new PimSyncClient();
	/**
	 * Context and preference manager come from the CoreManagerFactory singleton when the behavior
	 * is created, so the factory has to be set up before any behavior is constructed.
	 */
	protected Context context = CoreManagerFactory.getInstance().getContext();
	protected PreferenceKeyManager preferenceKeyManager = CoreManagerFactory.getInstance().getPreferenceKeyManager();
	protected NameCardWallet nameCardManager = NameCardWallet.newInstance();

	protected abstract Output execute(Input input) throws Exception;

	@Override
	protected Output doRun(Input input) throws Exception {

		// With no connection the run fails at once with an HttpException, and execute is never
		// called.
		if (!Connection.checkConnection(context)) {
			throw new HttpException("");
		}

		return execute(input);
	}

	protected PimSyncClient.Params createParams(PimSyncClient.MethodType method, String url) {
		PimSyncClient.Params params = new PimSyncClient.Params(method, url);
		setCommonHeaders(params);
		return params;
	}

	public String getPimConnectVersion(Context context) {
		String version = DeviceUtils.getVersionName(context);
		if (StringUtils.endsWith(version, "")) {
			version = StringUtils.substring(version, 0, version.length() - "".length());
		}
		// The dots are removed from the version name and the transmission-format header is put in
		// front. Builds flagged as 2.x also put the channel value between them. For example,
		// version "3.2.1" becomes header + "321", or header + channel + "321" on a 2.x build.
		if (IConstant.IS_2X_VERSION) {
			version = IConstant.NETWORK_TRANSMISSON_FORMAT_HEADER + Device.WalleChannal(context)
					+ StringUtils.replace(version, ".", "");
		} else {
			version = IConstant.NETWORK_TRANSMISSON_FORMAT_HEADER + StringUtils.replace(version, ".", "");
		}
		return version;
	}

	protected void setCommonHeaders(PimSyncClient.Params params) {

		String userAgent = getPimConnectVersion(context);

		DeviceUtils.getIMSI(context);

		// Header value has the form version;manufacturer;model;release;sdk;library version. Any
		// null Build field is written as the text "null", so the header always has six parts.
		params.putToHeader("User-Agent", new StringBuilder(userAgent).append(
				";"
						+ (android.os.Build.MANUFACTURER == null ? "null"
								: android.os.Build.MANUFACTURER)).append(
				";" + (android.os.Build.MODEL == null ? "null" : android.os.Build.MODEL)).append(
				";"
						+ (android.os.Build.VERSION.RELEASE == null ? "null"
								: android.os.Build.VERSION.RELEASE)).append(
				";" + (android.os.Build.VERSION.SDK == null ? "null" : android.os.Build.VERSION.SDK))
				.append(";" + IConstant.LIBRARY_VERSION).toString());

		params.putToHeader("kernelVersion", Build.VERSION.INCREMENTAL);
		
	}

	/**
	 * A null session leaves out the Cookie header, which is how calls made before login (such as
	 * the error-log upload) are sent. Otherwise the cookie has the form
	 * "UserID=<id>;Token=<token>;".
	 */
	protected PimSyncClient.Params createParams(PimSyncClient.MethodType method, String url, PlatformSession platformSession) {
		PimSyncClient.Params params = createParams(method, url);
		if (platformSession != null) {
			params.putToHeader("Cookie",
					String.format("UserID=%s;Token=%s;", platformSession.getUserId(),
							platformSession.getToken()));
		}
		return params;
	}

	/**
	 * Portrait sync is allowed on Wi-Fi, or on mobile data only when the backup setting for
	 * portraits over mobile data is true.
	 */
	public boolean enablePortraitSync() {

		// 返回是否启动网络同步
		return Connection.isWifiNow(context)
				|| (Connection.isMobileNow(context) && preferenceKeyManager
						.getContactBackupSetting().BackupHandProtraitMobileNet().get().booleanValue());
	}

	protected PimSyncClient.Result httpExecute(PimSyncClient.Params params) {
		System.err.println("params.getUrl()====="+params.getUrl());
		// A one-element array lets the anonymous callback hand the result out, because Java lets
		// it capture only effectively final locals. The value is read as soon as
		// syncClient.execute returns, so the callback has to have run by then.
		final PimSyncClient.Result[] results = new PimSyncClient.Result[1];
		syncClient.execute(params, new Closure<PimSyncClient.Result>() {

			@Override
			public boolean execute(PimSyncClient.Result result) {

				results[0] = result;
				return false;
			}
		});
		// Throws for any non-OK status, so the caller never receives a failed result.
		parseResult(results[0]);
		return results[0];
	}

	protected void parseResult(PimSyncClient.Result result) throws SyncException {
		System.err.println("result.code ========="+result.getCode());
		if (result.isNotOk()) {
			// 204 No Content is read as a request for slow sync rather than an empty success.
			if (HttpURLConnection.HTTP_NO_CONTENT == result.getCode()) {
				throw new SlowSyncException();
			} else if (HttpURLConnection.HTTP_UNAUTHORIZED == result.getCode()) {
				throw new UnauthorizedException();
			} else if (HttpURLConnection.HTTP_BAD_REQUEST == result.getCode()) {
				throw new BadRequestException();
			} else if (HttpURLConnection.HTTP_BAD_METHOD == result.getCode()) {
				throw new MethodNotAllowedException();
			} else if (HttpURLConnection.HTTP_LENGTH_REQUIRED == result.getCode()) {
				throw new LengthRequiredException();
			} else if (HttpURLConnection.HTTP_INTERNAL_ERROR == result.getCode()) {
				throw new PlatformException();
			} else if (HttpURLConnection.HTTP_UNAVAILABLE == result.getCode()) {
				throw new PlatformException();
			} else {
				throw new UnknowException();
			}
		}
	}

	/*
	 * 名片夹同步 保存图片的同步的最新版本
	 */
	protected void storageNamecardPortraitVersion(UploadPortraitProto.UploadPortraitResponse response) {

		int portraitVersion = response.getBusinessCardPortraitVersion();
		// Only positive versions are saved, stored as "v#v", so version 7 is written as "7#7".
		if (portraitVersion > 0) {
			preferenceKeyManager.getSyncSetting().syncNameCardPortraitVersion()
					.set(String.valueOf(portraitVersion) + "#" + portraitVersion);
		}
	}

}
