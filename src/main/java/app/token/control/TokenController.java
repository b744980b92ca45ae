/*
 * Empty marker type handed to TokenControllerAware implementers through setController.
 */
package app.token.control;

public interface TokenController {

}
