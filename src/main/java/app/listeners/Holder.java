package app.listeners;

/** The screen a PDF preview's name prompt belongs to. */
public class Holder {
    public Object activity;
}
