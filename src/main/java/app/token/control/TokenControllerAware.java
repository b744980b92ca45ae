/*
 * Lets an object be given a TokenController through one setter.
 */
package app.token.control;

public interface TokenControllerAware {
    void setController(TokenController controller);
}
