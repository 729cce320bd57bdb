package app.ui.callback;

/**
 * Marks the holder that a word screen hands to its tabs for word actions.
 */
public interface WordActionCallback {
}
