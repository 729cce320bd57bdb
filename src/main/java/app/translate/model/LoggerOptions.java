package app.translate.model;

/**
 * Options of a TranslateEventLogger; the logger takes none of its own yet.
 */
public final class LoggerOptions {
}
