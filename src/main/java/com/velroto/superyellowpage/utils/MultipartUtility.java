package com.velroto.superyellowpage.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * multipart/form-data 的 POST 上传：表单字段与文件
 */
public class MultipartUtility {

	private static final String LINE = "\r\n";
	private final String boundary = "===" + System.currentTimeMillis() + "===";
	private final String charset;
	private final HttpURLConnection conn;
	private OutputStream out;

	public MultipartUtility(String requestURL, String charset) throws IOException {
		this.charset = charset;
		conn = (HttpURLConnection) new URL(requestURL).openConnection();
		conn.setUseCaches(false);
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
	}

	public void addHeaderField(String name, String value) {
		conn.setRequestProperty(name, value);
	}

	public void addFormField(String name, String value) throws IOException {
		write("--" + boundary + LINE);
		write("Content-Disposition: form-data; name=\"" + name + "\"" + LINE);
		write("Content-Type: text/plain; charset=" + charset + LINE + LINE);
		write(value + LINE);
	}

	public void addFilePart(String fieldName, File file) throws IOException {
		write("--" + boundary + LINE);
		write("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + file.getName() + "\"" + LINE);
		write("Content-Type: application/octet-stream" + LINE + LINE);
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				stream().write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		write(LINE);
	}

	/** 结束请求，返回服务器应答的各行；状态码不是 200 时抛 IOException */
	public List<String> finish() throws IOException {
		write("--" + boundary + "--" + LINE);
		out.close();
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("Server returned status: " + conn.getResponseCode());
			}
			List<String> response = new ArrayList<String>();
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));
			try {
				for (String line; (line = reader.readLine()) != null; ) {
					response.add(line);
				}
			} finally {
				reader.close();
			}
			return response;
		} finally {
			conn.disconnect();
		}
	}

	private void write(String s) throws IOException {
		stream().write(s.getBytes(charset));
	}

	private OutputStream stream() throws IOException {
		if (out == null) {
			out = conn.getOutputStream();
		}
		return out;
	}
}
