package com.alvivo.themagicofthinkingbig.models;

/**
 * One row of the menu list: the text that ACTADAPTER shows in it.
 */
public class ACT {
    /**
     * The text is kept exactly as given; a null title is not rejected.
     */
    String text;

    public ACT(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
