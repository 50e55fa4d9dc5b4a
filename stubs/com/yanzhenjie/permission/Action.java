package com.yanzhenjie.permission;

/** Stand-in for the AndPermission library's callback (com.yanzhenjie:permission is not served). */
public interface Action<T> {

	void onAction(T data);
}
