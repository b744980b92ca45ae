package lib.ids.core;

import java.util.UUID;

import lib.ids.core.internal.async.ResolvedDeferred;

public final class IdGenerator {

    private IdGenerator() {
    }

    /** A new random id, there at once. */
    public static ResolvedDeferred<UUID> newId() {
        // A random version-4 UUID, already resolved, so callers never wait on it.
        return new ResolvedDeferred<>(UUID.randomUUID());
    }
}
