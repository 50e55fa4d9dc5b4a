/*
 * Keeps a fixed catalogue of plugins, each under its own directory in app files/plugins, holding a
 * main.jar copied from an assets jar and an icon.png downloaded over HTTP. findPluginGroups builds
 * the catalogue, creates missing directories, and marks plugins whose jar exists as installed,
 * fetching icons for the rest. install copies the jar and fetches the icon, and uninstall deletes
 * the whole directory. launcher loads the plugin's home class from main.jar and calls its execute
 * method by reflection, first passing a title and URL to web-view plugins.
 */
package com.evlevio.pim.core.manager.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.manager.PluginManager;
import com.evlevio.pim.foundation.lang.model.Plugin;
import com.evlevio.pim.foundation.lang.model.PluginGroup;
import com.evlevio.pim.foundation.lang.model.plugin.IconDeriveMethod;
import com.evlevio.pim.foundation.lang.model.plugin.WebViewParam;
import com.evlevio.pim.foundation.lang.net.HttpCallback;
import com.evlevio.pim.foundation.lang.net.HttpTemplateFactory;
import com.evlevio.pim.foundation.lang.utils.FileUtils;
import com.evlevio.pim.foundation.lang.utils.IOUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class DefaultPluginManager extends BaseManager implements PluginManager {

	public final static String EXTRAS_FROM = "from";
	private IconDeriveMethod deriveMethod = IconDeriveMethod.Local;
	private HttpTemplateFactory httpTemplateFactory;

	public DefaultPluginManager() {
		httpTemplateFactory = CoreManagerFactory.getInstance().getHttpTemplateFactory();
	}

	@Override
	public List<PluginGroup> findPluginGroups() {
		List<PluginGroup> plugins = getPlugins();
		for (PluginGroup group : plugins) {
			for (Plugin plugin : group.getPlugins()) {
				File pluginDir = new File(getPluginPath(plugin));
				if (!pluginDir.exists()) {// Init plugin
					pluginDir.mkdirs();
				}

				// Install plugin file
				String pluginFilePath = getPluginFilePath(plugin);
				if (new File(pluginFilePath).exists()) {
					plugin.setInstalled(true);// Installed state
				} else {// Not installed
					installResource(plugin);
				}
			}
		}
		return plugins;
	}

	@Override
	public Bitmap loadIcon(Plugin plugin) {
		try {
			// Reads icon.png from the plugin directory; any failure, such as a missing file, gives
			// null.
			return BitmapFactory.decodeStream(new FileInputStream(getPluginPath(plugin) + "icon.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean install(Plugin plugin) {
		String pluginFilePath = getPluginFilePath(plugin);
		File file = new File(pluginFilePath);
		if (file.exists()) {
			// Clear old plugin file
			try {
				FileUtils.deleteDirectory(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Recreates the plugin directory so the new jar can be written after the delete.
			file.getParentFile().mkdirs();
		}
		File targetFile = new File(pluginFilePath);
		try {
			IOUtils.copy(getPluginFileStream(plugin), new FileOutputStream(targetFile));// Install plugin file
			if (installResource(plugin)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private boolean installResource(final Plugin plugin) {
		// A one-element array lets the callback record success. The returned value reflects the
		// download only if execute runs the callback before it returns.
		final boolean[] success = { false };
		// Download the icon and cache it to file
		httpTemplateFactory.getHttpTemplate().execute(new HttpCallback() {
			@Override
			public void call(HttpClient httpClient) throws Exception {
				HttpResponse response = httpClient.execute(new HttpGet(plugin.getIcon()));
				// Any status other than 200 writes no icon and leaves success false.
				if (response.getStatusLine().getStatusCode() == 200) {
					File targetFile = new File(getPluginPath(plugin) + "icon.png");
					InputStream inputStream = response.getEntity().getContent();
					IOUtils.copy(inputStream, new FileOutputStream(targetFile));// Install icon
					success[0] = true;
				}
			}
		});
		return success[0];
	}

	private InputStream getPluginFileStream(Plugin plugin) throws IOException {
		// An asset such as 'yellowpage.jar' is the source of the installed main.jar.
		return context.getAssets().open(plugin.getFilename() + ".jar");// Plugin jar is read from the assets dir
	}

	@Override
	public boolean uninstall(Plugin plugin) {
		try {
			// Delete dir
			FileUtils.deleteDirectory(new File(getPluginPath(plugin)));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	private String getPluginPath(Plugin plugin) {
		// Gives filesDir/plugins/<filename>/ with a trailing separator, so file names such as
		// icon.png append directly.
		return context.getFilesDir().getPath() + File.separator + "plugins" + File.separator + plugin.getFilename() + File.separator;
	}

	private String getPluginFilePath(Plugin plugin) {
		return getPluginPath(plugin) + "main.jar";
	}

	/**
	 * Hard-coded catalogue of three groups. Each plugin gets an id, title, filename, a resource
	 * path built from path_prefix and saveto, a launcher class and a version; the longer
	 * constructor adds a boolean and a web address. The last two plugins share the filename
	 * 'market', so they share one directory, jar and icon.
	 */
	public List<PluginGroup> getPlugins() {

		List<PluginGroup> plugins = new ArrayList<PluginGroup>();

		String path_prefix = "http://files.example:9090/resource/static";
		String saveto = "5418fbbee4b022b94ee65539";
		String param_blessings = "?f=apk240";
		String path_58 = "http://jump.luna.58.com/s";
		// Group 1
		PluginGroup group = new PluginGroup(1L, "快捷查询");
		group.putPlugin(new Plugin(100L, "充话费", "navigation1", path_prefix + File.separator + saveto,
				"com.evlevio.pim.plugins.navigation.PluginLauncher", "1.0.0", true, "http://recharge.example/pimobi"));
		group.putPlugin(new Plugin(101L, "查号码", "yellowpage", path_prefix + File.separator + saveto,
				"com.evlevio.pim.plugins.yellowpage.PluginLauncher", "1.0.0"));
		group.putPlugin(new Plugin(102L, "福利社", "blessings", path_prefix + File.separator + saveto,
				"com.evlevio.pim.plugins.navigation.PluginLauncher", "1.0.0", true, "http://welfare.example/fuli" + param_blessings));
		plugins.add(group);
		// Group 2
		group = new PluginGroup(2L, "生活服务");
		group.putPlugin(new Plugin(200L, "找房子", "navigation2", path_prefix + File.separator + saveto,
				"com.evlevio.pim.plugins.navigation.PluginLauncher", "1.0.0", true, path_58 + "?spm=s-25096985013510-ms-f-haobu&ch=fangchan&lon=116.38&lat=39.9"));
		group.putPlugin(new Plugin(201L, "找工作", "navigation3", path_prefix + File.separator + saveto,
				"com.evlevio.pim.plugins.navigation.PluginLauncher", "1.0.0", true, path_58 + "?spm=s-25096985013510-ms-f-haobu&ch=zhaopin&lon=116.38&lat=39.9"));
		group.putPlugin(new Plugin(202L, "找家政", "navigation4", path_prefix + File.separator + saveto,
				"com.evlevio.pim.plugins.navigation.PluginLauncher", "1.0.0", true, path_58 + "?spm=s-25096985013510-ms-f-haobu&ch=huangye&lon=116.38&lat=39.9"));
		plugins.add(group);
		// Group 3
		group = new PluginGroup(3L, "更多功能");
		group.putPlugin(new Plugin(300L, "精彩应用", "market", path_prefix + File.separator + saveto,
				"com.evlevio.pim.plugins.market.view.PluginLauncher", "1.0.0"));
		group.putPlugin(new Plugin(301L, "群发短信", "market", path_prefix + File.separator + saveto,
				"com.evlevio.pim.plugins.market.view.PluginLauncher", "1.0.0"));
		plugins.add(group);
		return plugins;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void launcher(Activity activity, Plugin plugin) {
		// Fully qualified name of the launcher class inside main.jar.
		final String classFullName = plugin.getHome();
		activity.getPackageManager();
		final File pluginFile = new File(getPluginFilePath(plugin));
		try {

			// The app's own loader is the parent, so classes the plugin shares with the app, such
			// as WebViewParam, resolve to the app's copies; optimized dex output goes to the app
			// data directory.
			Class pluginLauncherClass = new DexClassLoader(pluginFile.getPath(), activity.getApplicationInfo().dataDir,
					null, getClass().getClassLoader()).loadClass(classFullName);
			Object newInstance = pluginLauncherClass.getConstructor().newInstance();
			if (plugin.isWebViewPlugin()) {
				// The launcher must declare a public putParams(Object) and a public
				// execute(Activity), matched by these exact parameter types.
				Method putParams = pluginLauncherClass.getMethod("putParams", Object.class);
				putParams.setAccessible(true);
				WebViewParam webViewParam = new WebViewParam();
				webViewParam.setTitle(plugin.getTitle());
				webViewParam.setUrl(plugin.getWebViewUrl());
				putParams.invoke(newInstance, webViewParam);
			}
			Method executeMethod = pluginLauncherClass.getMethod("execute", Activity.class);
			executeMethod.setAccessible(true);
			executeMethod.invoke(newInstance, activity);

		} catch (Exception e) {
			// Load or invocation failures are only printed, so a plugin that fails to start gives
			// the caller no signal.
			e.printStackTrace();
		}

	}

}
