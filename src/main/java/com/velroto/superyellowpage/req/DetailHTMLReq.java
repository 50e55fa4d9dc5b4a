/*
 * Downloads a detail page and caches it for offline display. The page is fetched with Jsoup, and
 * every absolute stylesheet and script it links is saved under a name made from the hex hash code
 * of its URL. Those URLs are replaced with the local paths in the page text. The page is then
 * written as the hex hash of its own URL plus ".html". Observers get code 76 after the page is
 * written, and 75 if anything throws.
 */
package com.velroto.superyellowpage.req;

import android.text.TextUtils;

import com.pelnerix.android.common.job.AsyncJob;
import com.velroto.superyellowpage.utils.Constant;
import com.velroto.superyellowpage.utils.FileUtil;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailHTMLReq extends AsyncJob {
	private String url;

	public DetailHTMLReq(String url) {
		this.url = url;
	}

	@Override
	public void run() {
		try {
			File htmlFile = new File(Constant.HTML_PATH + Integer.toHexString(url.hashCode()) + ".html");
			htmlFile.exists();

			// The fetched document is reparsed; element lookups run on the reparsed document,
			// while replacements edit the plain string htmlDoc.
			Document document = Jsoup.connect(url)
					.timeout(5 * 1000).ignoreContentType(true).get();
			Document doc = Jsoup.parse(document.toString());

			String htmlDoc = doc.toString();
			// An empty page sends neither code.
			if (!TextUtils.isEmpty(htmlDoc)) {
				Elements eles = doc.getElementsByTag("link");
				for (Element links : eles) {
					String link = links.select("link").attr("href");
					// Only links starting with "http" and containing ".css" are cached; a relative
					// path such as /a.css is left as it is.
					if (link.startsWith("http") && link.contains(".css")) {
						File cssFile = new File(Constant.CSS_PATH + Integer.toHexString(link.hashCode()) + ".css");
						// An existing cached file is not fetched again, but its link is still
						// rewritten in this page.
						if (!cssFile.exists()) {
							String cssDoc = Jsoup.connect(link)
									.timeout(5 * 1000).ignoreContentType(true)
									.execute().body();
							// If the download comes back empty, nothing is written and the page
							// keeps the remote link.
							if (!TextUtils.isEmpty(cssDoc)) {
								FileUtil.writeStringToDisk(cssDoc,
										Constant.CSS_PATH, Integer
												.toHexString(link.hashCode())
												+ ".css");
								// String.replace swaps every occurrence of the link, so a URL
								// repeated in the page maps to the same local file.
								htmlDoc = htmlDoc.replace(link, Constant.CSS_PATH
										+ Integer.toHexString(link.hashCode())
										+ ".css");
							}
						} else {
							htmlDoc = htmlDoc.replace(link, Constant.CSS_PATH
									+ Integer.toHexString(link.hashCode())
									+ ".css");
						}
					}
				}

				Elements scripts = doc.getElementsByTag("script");
				for (Element script : scripts) {
					String link = script.select("script").attr("src");
					// Scripts follow the same rules as stylesheets: the src must start with "http"
					// and contain ".js", the file is named by hash, and the remote link is kept
					// when the download is empty.
					if (link.startsWith("http") && link.contains(".js")) {
						File jsFile = new File(Constant.JS_PATH + Integer.toHexString(link.hashCode()) + ".js");
						if (!jsFile.exists()) {
							String jsDoc = Jsoup.connect(link)
									.timeout(5 * 1000).ignoreContentType(true)
									.execute().body();
							if (!TextUtils.isEmpty(jsDoc)) {
								FileUtil.writeStringToDisk(jsDoc,
										Constant.JS_PATH,
										Integer.toHexString(link.hashCode())
												+ ".js");
								htmlDoc = htmlDoc.replace(link, Constant.JS_PATH
										+ Integer.toHexString(link.hashCode())
										+ ".js");
							}
						} else {
							htmlDoc = htmlDoc.replace(link, Constant.JS_PATH
									+ Integer.toHexString(link.hashCode())
									+ ".js");
						}
					}
				}

				FileUtil.writeStringToDisk(htmlDoc, Constant.HTML_PATH,
						Integer.toHexString(url.hashCode()) + ".html");

				notifyObserver(76, this);
			}
		} catch (Exception e) {
			// A failed stylesheet or script download aborts the whole page, since the exception
			// leaves the loop before the HTML file is written.
			notifyObserver(75, this);
			e.printStackTrace();
		}
	}

}
