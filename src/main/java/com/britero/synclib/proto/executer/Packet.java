package com.britero.synclib.proto.executer;

import java.util.HashMap;
import java.util.Map;

/**
 * One request of the sync protocol: its method, its URL and the headers to send with it.
 */
public class Packet {

	public enum MethodType { GET, POST }

	private final MethodType methodType;
	private final String url;
	private Map<String, String> header = new HashMap<String, String>();

	public Packet(MethodType methodType, String url) {
		this.methodType = methodType;
		this.url = url;
	}

	public MethodType getMethodType() {
		return methodType;
	}

	public String getUrl() {
		return url;
	}

	public Map<String, String> getHeader() {
		return header;
	}

	public void setHeader(Map<String, String> header) {
		this.header = header;
	}
}
