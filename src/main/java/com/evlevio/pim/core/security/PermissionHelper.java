/*
 * Gathers runtime permissions that are not yet granted, asks the platform to request them through
 * an Activity, and hands the outcome to a Callback. Every request method casts the context to
 * Activity, so it must be one. requestPermissionList persists between calls: some methods append
 * to it and requestSinglePermission replaces it. When onRequestPermissionsResult is called with
 * the results, it packs them into the single shared PermissionResult and passes that to callback.
 */
package com.evlevio.pim.core.security;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.evlevio.pim.core.flow.listener.Callback;
import com.evlevio.pim.core.model.PermissionResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {
    // 唯一的权限码
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * One instance reused for every result, so a callback that keeps a reference sees it
     * overwritten by the next result.
     */
    protected PermissionResult permissionResult;
    /**
     * Pending permissions: empty, or a mutable list of the constructor array's entries, at the
     * start.
     */
    private List<String> requestPermissionList;
    private Context context;
    private Callback callback;

    public PermissionHelper(Context context, Callback callback) {
        this.callback = callback;
        this.context = context;
        this.requestPermissionList = new ArrayList<>();
        permissionResult = new PermissionResult();
    }

    public PermissionHelper(Context context, String[] permission, Callback callback) {
        this.callback = callback;
        this.context = context;
        this.requestPermissionList = new ArrayList<>(Arrays.asList(permission));
        permissionResult = new PermissionResult();
    }

    public void requestAllPermissions() {
        // One permission from each group the manifest declares goes through the granted check
        // and is added if that check does not report it granted.
        addPermission(requestPermissionList, Manifest.permission.READ_CONTACTS);
        addPermission(requestPermissionList, Manifest.permission.CAMERA);
        addPermission(requestPermissionList, Manifest.permission.READ_PHONE_STATE);
        addPermission(requestPermissionList, Manifest.permission.READ_SMS);
        addPermission(requestPermissionList, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] permissions = requestPermissionList.toArray(new String[requestPermissionList.size()]);
        // Requests even when nothing was added, and since the list is never cleared, entries kept
        // from earlier calls are requested again as well.
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE_ASK_PERMISSIONS);
    }

    /**
     * Appends only the ungranted entries of the given list to the stored list, then requests the
     * whole stored list only if it is non-empty.
     */
    public void requestPermissionList(List<String> requestPermissionList, int reqCode) {
        for (String permission : requestPermissionList
                ) {
            addPermission(this.requestPermissionList, permission);
        }
        if (this.requestPermissionList.size() > 0) {
            String[] permissions = this.requestPermissionList.toArray(new String[this.requestPermissionList.size()]);
            ActivityCompat.requestPermissions((Activity) context, permissions, reqCode <= 0 ? REQUEST_CODE_ASK_PERMISSIONS : reqCode);
        }
    }

    /**
     * Requests the stored list as it is, with no new granted check; an empty list makes no
     * request.
     */
    public void requestMultiPermissions(int reqCode) {
        if (this.requestPermissionList.size() > 0) {
            String[] permissions = this.requestPermissionList.toArray(new String[this.requestPermissionList.size()]);
            ActivityCompat.requestPermissions((Activity) context, permissions, reqCode <= 0 ? REQUEST_CODE_ASK_PERMISSIONS : reqCode);
        }
    }

    /**
     * Discards the stored list and requests just this permission, with no check of whether it is
     * already granted.
     */
    public void requestSinglePermission(String requestPermission, int reqCode) {
        this.requestPermissionList = new ArrayList<String>();
        this.requestPermissionList.add(requestPermission);
        String[] permissions = this.requestPermissionList.toArray(new String[this.requestPermissionList.size()]);
        ActivityCompat.requestPermissions((Activity) context, permissions, reqCode <= 0 ? REQUEST_CODE_ASK_PERMISSIONS : reqCode);
    }

    /**
     * Duplicates are not filtered, so adding the same ungranted permission twice puts it in the
     * list twice.
     */
    private void addPermission(List<String> requestPermissionList, String permission) {
        if (ActivityCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissionList.add(permission);
        }
    }

    /**
     * Stops at the first result that is not granted; a null or empty array counts as all granted.
     * For example, {0, -1} gives false at index 1, since PERMISSION_GRANTED is 0. permissioons is
     * read at the same index, so it must be at least as long as grantResults.
     */
    public boolean isAllGranted(int[] grantResults, String[] permissioons) {
        boolean allGranted = true;
        if (grantResults != null) {
            for (int i = 0; i < grantResults.length; i++) {
                System.err.println("grantResults.get(i)==12=" + grantResults[i] + ", permissioons[i]===122=" + permissioons[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        return allGranted;
    }

    /**
     * Static, so it needs no instance; returns true only if every listed permission is granted,
     * and true for an empty array.
     */
    public static boolean checkSelfPermissions(String[] permissions, Context context){
        boolean isGranted = true;
        for (String permission: permissions){
            if(ActivityCompat.checkSelfPermission(context,permission)!= PackageManager.PERMISSION_GRANTED){
                isGranted = false;
                break;
            }
        }
        return isGranted;
    }

    /**
     * Stores the request code, the permissions, their results and the combined all-granted flag in
     * the shared PermissionResult before callback receives it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d("@#@#@#@@@@@@Result", "===" + requestCode);
        permissionResult.setReqCode(requestCode);
        permissionResult.setPermissionList(permissions);
        permissionResult.setResultList(grantResults);
        permissionResult.setAllGranted(isAllGranted(grantResults, permissions));
        callback.call(permissionResult);
    }
}
