package com.gallatro.sah.classes;

import java.util.List;

/**
 * The picture sizes of a post.
 */
public class ImageVersions2 {
    private List<Candidates> candidates;

    public List<Candidates> getCandidates() {
        return candidates;
    }
}
