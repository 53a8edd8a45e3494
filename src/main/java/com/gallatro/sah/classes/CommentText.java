package com.gallatro.sah.classes;

/**
 * A comment text for comment orders; saved ones are editable, the ready-made ones are not.
 */
public class CommentText {
    private final int id;
    private String text;
    private final boolean saved;

    public CommentText(int id, String text, boolean saved) {
        this.id = id;
        this.text = text;
        this.saved = saved;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSaved() {
        return saved;
    }
}
