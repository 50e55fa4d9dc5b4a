/*
 * Posts to a given URL through the shared HTTP template and parses the body as a client version
 * reply. prepare forwards to the callback. run fills inputStream from inside the HTTP callback and
 * returns it. onComplete parses that stream and always calls callback.complete, wrapping whatever
 * response was parsed.
 */
package com.evlevio.pim.core.threadpool.impl;

import android.content.Context;

import com.evlevio.pim.core.CoreManagerFactory;
import com.evlevio.pim.core.threadpool.BackgroundJob;
import com.evlevio.pim.core.threadpool.ICallback;
import com.evlevio.pim.core.threadpool.model.Runner;
import com.evlevio.pim.foundation.common.model.sync.SyncResponse;
import com.evlevio.pim.foundation.lang.log.Log;
import com.evlevio.pim.foundation.lang.net.HttpCallback;

import dalvavex.proto.message.QueryClientVersionProto;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

public class GetClientVersionJob implements BackgroundJob<InputStream> {
	protected Log logger = Log.build(GetClientVersionJob.class);
	/**
	 * Written from inside the HttpCallback passed to execute and read by run after that call
	 * returns. It stays null unless the status is 200.
	 */
	private InputStream inputStream = null;
	private ICallback<SyncResponse<QueryClientVersionProto.QueryClientVersionResponse>> callback;
	private Context context;
	private QueryClientVersionProto.QueryClientVersionRequest request = null;
	private String url;

	public GetClientVersionJob(Context context, String url, ICallback callback) {
		this.context = context;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void prepare(Runner.Info info) {
		callback.prepare();
	}

	@Override
	public InputStream run(Runner.Info info) {
		CoreManagerFactory.getInstance().getHttpTemplateFactory()
				.getHttpTemplate().execute(new HttpCallback() {
					@Override
					public void call(HttpClient httpClient) throws Exception {
						HttpPost httpPost = new HttpPost(url);
						HttpResponse resp = httpClient.execute(httpPost);
						if (resp.getStatusLine().getStatusCode() == 200) {
							// Buffering the entity lets it be read twice: once for the returned
							// stream and once for the debug log.
							resp.setEntity(new BufferedHttpEntity(resp.getEntity()));
							// Taken before EntityUtils.toString. On a buffered entity each
							// getContent call gives its own stream over the stored bytes, so
							// logging does not drain the stream that is returned.
							inputStream = resp.getEntity().getContent();
							logger.debug("respContent:{}",
									EntityUtils.toString(resp.getEntity()));
						} else if (resp.getStatusLine().getStatusCode() != 500) {
							logger.debug("StatusCode:{}", resp.getStatusLine()
									.getStatusCode());
						}
					}
				});
		return inputStream;
	}

	@Override
	public void onComplete(Runner.Info info, InputStream data) {
		QueryClientVersionProto.QueryClientVersionResponse response = null;
		// If parsing throws an IOException, response stays null, and the callback still receives a
		// SyncResponse built around that null.
		try {
			response = QueryClientVersionProto.QueryClientVersionResponse.getDefaultInstance()
					.parseFrom(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		callback.complete(new SyncResponse<QueryClientVersionProto.QueryClientVersionResponse>(
				response));
	}
}
