/*
 * Holds a fixed table of 21 emoticon faces, each pairing a short code string with a drawable
 * resource id. The table is an eagerly created singleton filled once in the private constructor,
 * and its fixed order is what index-based get and getCount rely on. find looks a face up by its
 * code with a linear scan and returns null when no code matches.
 */
package com.evlevio.pim.ui.model;

import com.evlevio.pim.R;
import com.evlevio.pim.foundation.lang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageFaces {

    /**
     * Built when the class loads, so the table is complete before any caller can reach it.
     */
    private static final ImageFaces INSTANCE = new ImageFaces();
    private List<ImageFace> imageFaces = new ArrayList<ImageFaces.ImageFace>();

    private ImageFaces() {
        initializeImageFaceResources();
    }

    public static ImageFaces getInstance() {
        return INSTANCE;
    }

    private void initializeImageFaceResources() {
        // Codes use ":!-" followed by 1 to 9 and then a to l; the add order sets each index, e.g.
        // get(9) returns ":!-a" with emo10.
        imageFaces.add(new ImageFace(":!-1", R.drawable.emo1));
        imageFaces.add(new ImageFace(":!-2", R.drawable.emo2));
        imageFaces.add(new ImageFace(":!-3", R.drawable.emo3));
        imageFaces.add(new ImageFace(":!-4", R.drawable.emo4));
        imageFaces.add(new ImageFace(":!-5", R.drawable.emo5));
        imageFaces.add(new ImageFace(":!-6", R.drawable.emo6));
        imageFaces.add(new ImageFace(":!-7", R.drawable.emo7));
        imageFaces.add(new ImageFace(":!-8", R.drawable.emo8));
        imageFaces.add(new ImageFace(":!-9", R.drawable.emo9));
        imageFaces.add(new ImageFace(":!-a", R.drawable.emo10));
        imageFaces.add(new ImageFace(":!-b", R.drawable.emo11));
        imageFaces.add(new ImageFace(":!-c", R.drawable.emo12));
        imageFaces.add(new ImageFace(":!-d", R.drawable.emo13));
        imageFaces.add(new ImageFace(":!-e", R.drawable.emo14));
        imageFaces.add(new ImageFace(":!-f", R.drawable.emo15));
        imageFaces.add(new ImageFace(":!-g", R.drawable.emo16));
        imageFaces.add(new ImageFace(":!-h", R.drawable.emo17));
        imageFaces.add(new ImageFace(":!-i", R.drawable.emo18));
        imageFaces.add(new ImageFace(":!-j", R.drawable.emo19));
        imageFaces.add(new ImageFace(":!-k", R.drawable.emo20));
        imageFaces.add(new ImageFace(":!-l", R.drawable.emo21));
    }

    public int getCount() {
        return imageFaces.size();
    }

    /**
     * Valid indexes run from 0 to getCount() - 1; anything else makes the list throw.
     */
    public ImageFace get(int index) {
        return imageFaces.get(index);
    }

    /**
     * Returns the first face whose code matches, or null when none does.
     */
    public ImageFace find(String faceName) {
        for (ImageFace imageFace : imageFaces) {
            if (StringUtils.equals(faceName, imageFace.getFaceName())) {
                return imageFace;
            }
        }
        return null;
    }

    /**
     * A non-static inner class, so each face keeps a reference to the ImageFaces instance that
     * created it.
     */
    public final class ImageFace {
        private String faceName;
        private int faceResouce;

        public ImageFace(String faceName, int faceResouce) {
            this.faceName = faceName;
            this.faceResouce = faceResouce;
        }

        public String getFaceName() {
            return faceName;
        }

        public int getFaceResouce() {
            return faceResouce;
        }
    }
}
