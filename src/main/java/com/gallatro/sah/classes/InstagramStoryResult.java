/*
 * Pairs a Result with a list of story items; the one-argument constructor leaves stories null
 * rather than empty, so iterating it unchecked would throw.
 */
package com.gallatro.sah.classes;

import java.util.List;

public class InstagramStoryResult {
    private final Result result;
    private List<InstagramMedia> stories;

    public InstagramStoryResult(Result result) {
        this.result = result;
    }

    public InstagramStoryResult(Result result, List<InstagramMedia> stories) {
        this.result = result;
        this.stories = stories;
    }

    public Result getResult() {
        return result;
    }

    public List<InstagramMedia> getStories() {
        return stories;
    }
}
