/*
 * Empty marker type handed to PushControllerAware implementers through setController.
 */
package app.push.job;

public interface PushController {

}
