/*
 * Builds form and multipart request bodies from a Bundle and runs requests on one shared
 * OkHttpClient. getAsyn blocks until a response arrives. downloadAsyn enqueues the call, streams
 * the response body to a file on OkHttp's background thread, and ends in the ResultCallback with
 * either the saved path or an error.
 */
package com.zenmevo.abase.util;

import android.os.Bundle;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.zenmevo.abase.constant.Key;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 网络请求工具，全局共用一个 OkHttpClient
 */
public class OkHttpUtil {

	private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

	/**
	 * One client shares its connection pool and thread pool across all calls.
	 */
	private static OkHttpClient okHttpClient = new OkHttpClient();

	public static OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}

	/**
	 * 表单请求体，bundle 中的每一项都是一个字段
	 */
	public static RequestBody buildRequestBodyForPost(Bundle bundle) {
		FormEncodingBuilder builder = new FormEncodingBuilder();
		for (String key : bundle.keySet()) {
			// String.valueOf turns numbers into decimal text and a null value into "null".
			builder.add(key, String.valueOf(bundle.get(key)));
		}
		return builder.build();
	}

	/**
	 * multipart 请求体：以 "file_" 开头的 key 的值是用 ";" 分隔的文件路径，其余为普通字段
	 */
	public static RequestBody buildMultipartBuilder(Bundle bundle) {
		MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
		for (String key : bundle.keySet()) {
			String value = String.valueOf(bundle.get(key));
			// File fields are recognised by their key prefix; all other keys are sent as plain
			// fields.
			if (key.startsWith(Key.Str.FILE_PREFIX)) {
				// For example, "a.png;b.png" adds two parts under the same key; paths that do not
				// exist are skipped without notice.
				for (String path : value.split(";")) {
					File file = new File(path);
					if (file.exists()) {
						builder.addFormDataPart(key, file.getName(), RequestBody.create(MEDIA_TYPE_STREAM, file));
					}
				}
			} else {
				builder.addFormDataPart(key, value);
			}
		}
		return builder.build();
	}

	/**
	 * 同步 GET，需在工作线程调用
	 */
	public static Response getAsyn(String url) throws IOException {
		// execute blocks the calling thread; the caller owns the Response and must close its body.
		return okHttpClient.newCall(new Request.Builder().url(url).build()).execute();
	}

	/**
	 * 异步下载到 destFilePath，成功时回调文件路径
	 */
	public static void downloadAsyn(String url, final String destFilePath, final ResultCallback<String> callback) {
		final Request request = new Request.Builder().url(url).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				// Connection failures and cancellations arrive here.
				callback.onError(request, e);
			}

			@Override
			public void onResponse(Response response) {
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					// A non-2xx status is turned into an IOException so that it reaches onError
					// like a network failure; the body is closed first.
					if (!response.isSuccessful()) {
						response.body().close();
						throw new IOException("Unexpected code " + response.code());
					}
					is = response.body().byteStream();
					// Any existing file at destFilePath is truncated.
					fos = new FileOutputStream(destFilePath);
					byte[] buf = new byte[2048];
					int len;
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
					fos.flush();
					// This is called on OkHttp's worker thread, not on the main thread.
					callback.onResponse(destFilePath);
				} catch (IOException e) {
					callback.onError(request, e);
				} finally {
					try {
						if (is != null) {
							is.close();
						}
						if (fos != null) {
							fos.close();
						}
					} catch (IOException e) {
					}
				}
			}
		});
	}

	/**
	 * T is the result type; downloads report the saved file path as a String.
	 */
	public static abstract class ResultCallback<T> {
		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}
