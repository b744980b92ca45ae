/*
 * Declares an interface in the consent package with no members.
 */
package app.consent;

public interface ConsentHandle {
}
