package com.gallatro.sah.classes;

/**
 * One item of a carousel post.
 */
public class Media {
    private ImageVersions2 image_versions2;

    public ImageVersions2 getImage_versions2() {
        return image_versions2;
    }
}
