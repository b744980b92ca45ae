/*
 * Marker interface with no methods; JsonObjectWrapper.putValue casts it to ValueWrapper to reach
 * the stored value.
 */
package app.json.wrapper;

public interface WrappedValue {

}
