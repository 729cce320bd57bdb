/*
 * An empty final class that declares no fields or methods.
 */
package app.translate.model;

public final class LoaderHelper {
}
