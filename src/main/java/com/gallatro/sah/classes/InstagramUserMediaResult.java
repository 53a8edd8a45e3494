/*
 * Pairs a Result with one page of medias and the nextMaxId string given with it; the one-argument
 * constructor leaves both null.
 */
package com.gallatro.sah.classes;

import java.util.List;

public class InstagramUserMediaResult {
    private final Result result;
    private List<InstagramMedia> medias;
    /**
     * Kept exactly as given; no page arithmetic happens here.
     */
    private String nextMaxId;

    public InstagramUserMediaResult(Result result) {
        this.result = result;
    }

    public InstagramUserMediaResult(Result result, List<InstagramMedia> medias, String nextMaxId) {
        this.result = result;
        this.medias = medias;
        this.nextMaxId = nextMaxId;
    }

    public Result getResult() {
        return result;
    }

    public List<InstagramMedia> getMedias() {
        return medias;
    }

    public String getNextMaxId() {
        return nextMaxId;
    }
}
