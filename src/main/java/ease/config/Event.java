/*
 * Empty final type with no fields or methods; EventTracker accepts arrays of it.
 */
package ease.config;

public final class Event {
}
