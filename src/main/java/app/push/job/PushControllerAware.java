/*
 * Lets an object be given a PushController through one setter.
 */
package app.push.job;

public interface PushControllerAware {
    void setController(PushController controller);
}
