/*
 * Pairs a Result with the fetched post; after the one-argument constructor getMedia() returns
 * null, so only the two-argument form carries a post.
 */
package com.gallatro.sah.classes;

public class InstagramMediaInfoResult {
    private final Result result;
    private InstagramMedia media;

    public InstagramMediaInfoResult(Result result) {
        this.result = result;
    }

    public InstagramMediaInfoResult(Result result, InstagramMedia media) {
        this.result = result;
        this.media = media;
    }

    public Result getResult() {
        return result;
    }

    public InstagramMedia getMedia() {
        return media;
    }
}
