package com.evlevio.pim.model;

import com.evlevio.pim.service.IConstant;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * 同步服务器: the PIM server and the HTTP proxy that a CTWAP connection goes through
 * (IConstant.PimServer).
 */
public class SyncServer {

	private static final SyncServer DEFAULT = new SyncServer(IConstant.PimServer.PROXY_HOST, IConstant.PimServer.PROXY_PORT);

	private String proxyHost;
	private int proxyPort;

	private SyncServer(String proxyHost, int proxyPort) {
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
	}

	public static SyncServer getDefault() {
		return DEFAULT;
	}

	public Proxy getProxy() {
		return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(proxyHost, proxyPort));
	}
}
