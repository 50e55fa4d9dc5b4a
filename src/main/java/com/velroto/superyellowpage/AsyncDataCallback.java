package com.velroto.superyellowpage;

/**
 * 异步请求的结果回调
 */
public interface AsyncDataCallback<T> {

	void requestSuccess(T data);

	void requestFailed(Exception e);
}
