/*
 * Read-only view of a post: ids, type, picture sources, counts and owner, with no setters or
 * constructor, so only a parsed answer fills it.
 */
package com.gallatro.sah.classes;

import java.util.List;

/**
 * A post; media_type 8 is a carousel whose first item gives the picture.
 */
public class InstagramMedia {
    private String pk;
    private String code;
    private int media_type;
    private List<Media> carousel_media;
    private ImageVersions2 image_versions2;
    private int like_count;
    private int comment_count;
    /**
     * Counts are ints, unlike the string counts of Account.
     */
    private int view_count;
    /**
     * The poster as an InstagramUser, with its own pk and profile fields.
     */
    private InstagramUser user;

    public String getPk() {
        return pk;
    }

    public String getCode() {
        return code;
    }

    public int getMedia_type() {
        return media_type;
    }

    public List<Media> getCarousel_media() {
        return carousel_media;
    }

    public ImageVersions2 getImage_versions2() {
        return image_versions2;
    }

    public int getLike_count() {
        return like_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getView_count() {
        return view_count;
    }

    public InstagramUser getUser() {
        return user;
    }
}
