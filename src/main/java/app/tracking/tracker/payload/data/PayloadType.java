/*
 * The two payload kinds; parse accepts only these exact names.
 */
package app.tracking.tracker.payload.data;

public enum PayloadType {
    PushTokenAdd,
    PushTokenRemove
}
