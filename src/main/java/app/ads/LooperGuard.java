/*
 * Runs Looper.loop() on the calling thread inside an endless loop, so the thread must have a
 * prepared looper. When loop() throws, the throwable's class name and message are compared with
 * fixed strings from FqnTributary4poxjtErZqaD to decide whether it is ignorable. An ignorable
 * throwable is reported and printed, and the loop is entered again; any other is reported and
 * rethrown, which ends run().
 */
package app.ads;

import android.os.Looper;

import chhfwioojil.yatwqeixojq.nciiojqjcoma.FqnTributary4poxjtErZqaD;

/**
 * Keeps the looper running after exceptions that match known patterns;
 * any other exception is reported and rethrown.
 */
public final class LooperGuard implements Runnable {
    @Override
    public void run() {
        while (true) {
            try {
                // A throwable ends this call to loop(); the while loop then enters loop() again on
                // the same thread, so queued messages keep being handled.
                Looper.loop();
            } catch (Throwable exception) {
                boolean ignorable = false;
                if (exception.getClass() != null) {
                    if (FqnTributary4poxjtErZqaD.tXb679211().equals(exception.getClass().getName())) {
                        String message = exception.getMessage();
                        // Each known class needs its own message fragments; a null message never
                        // counts as ignorable in this branch.
                        if (message != null && message.contains(FqnTributary4poxjtErZqaD.ly149770fa1()) && message.contains(FqnTributary4poxjtErZqaD.hy13c761387())) {
                            ignorable = true;
                        }
                    } else if (FqnTributary4poxjtErZqaD.zA1cb5d3642().equals(exception.getClass().getName())) {
                        String message = exception.getMessage();
                        if ((message != null && message.contains(FqnTributary4poxjtErZqaD.tn200ce2fcd())) && message.contains(FqnTributary4poxjtErZqaD.fm763ca9eb())) {
                            ignorable = true;
                        }
                    } else if (FqnTributary4poxjtErZqaD.oq1ec0e51d8().equals(exception.getClass().getName())) {
                        String message = exception.getMessage();
                        // Needs the first fragment plus either of the two others.
                        if (message != null && message.contains(FqnTributary4poxjtErZqaD.ta181f04e6a()) && (message.contains(FqnTributary4poxjtErZqaD.mHe51d913c()) || message.contains(FqnTributary4poxjtErZqaD.tJ72887a94()))) {
                            ignorable = true;
                        }
                    } else if (FqnTributary4poxjtErZqaD.qZ1e5dc6f8().equals(exception.getClass().getSimpleName())) {
                        String message = exception.getMessage();
                        if (message != null) {
                            // Here ignorable is assigned directly from the message check rather
                            // than only set to true.
                            ignorable = message.contains(FqnTributary4poxjtErZqaD.qk1e058aa3a());
                        }
                    } else if (FqnTributary4poxjtErZqaD.jM1b7b2b75().equals(exception.getClass().getName())) {
                        String message = exception.getMessage();
                        if (message != null && message.contains(FqnTributary4poxjtErZqaD.uu1a069b259())) {
                            ignorable = true;
                        }
                    } else {
                        // For any other class the message alone decides: either one fragment, or
                        // two other fragments together.
                        String message = exception.getMessage();
                        if (message != null) {
                            ignorable = message.contains(FqnTributary4poxjtErZqaD.fc23b2be703()) || (message.contains(FqnTributary4poxjtErZqaD.kL24cb091c1()) && message.contains(FqnTributary4poxjtErZqaD.at302844f8()));
                        } else if (exception.getStackTrace() != null && exception.getStackTrace().length > 0 && exception.getMessage() != null && exception.getMessage().contains(FqnTributary4poxjtErZqaD.hr55ef64f6())) {
                            ignorable = true;
                        }
                    }
                }

                // Reporting comes before the rethrow, so unmatched throwables reach CrashReporter
                // before leaving run(). In the ignorable branch, exceptions thrown by reporting or
                // printing are dropped, so the loop always restarts.
                if (!ignorable) {
                    CrashReporter.report(exception, this);
                    throw exception;
                } else {
                    try {
                        CrashReporter.report(exception, this);
                        exception.printStackTrace();
                    } catch (Exception ignored) {
                    }
                }

            }
        }
    }
}
