package com.evlevio.pim.foundation.lang.model;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 头像来源: the items of the photo dialog, and whether there is a camera.
 */
public class Media {

    public static boolean hasCarema(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * The dialog's items in position order: camera, gallery, then delete.
     */
    public enum CollectMethod {
        CAMERA("拍照"), GALLERY("从图库选择"), DELETE("删除照片");

        private final String desc;

        CollectMethod(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public static String[] toArrayNoDelete() {
            return new String[]{CAMERA.desc, GALLERY.desc};
        }

        public static String[] toArrayWithDelete() {
            return new String[]{CAMERA.desc, GALLERY.desc, DELETE.desc};
        }
    }
}
