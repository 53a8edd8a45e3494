/*
 * One entry of ImageVersions2's candidates, holding a picture's url.
 */
package com.gallatro.sah.classes;

public class Candidates {
    private String url;

    public String getUrl() {
        return url;
    }
}
