/*
 * Exercises the dependency container. Modules list other module classes as dependencies, and
 * resolve builds those first, caches each result by class, and reports a cycle as
 * ServiceInitException. The static created list records the order in which modules were built,
 * across all of them. Each resolve call gets a fresh empty set as its second argument.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceContainerTest {
    /**
     * Shared by every Base and Top instance and, being static, kept between tests, which is why
     * resolvesDependenciesFirstAndOnce clears it before it starts.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements ServiceModule<String> {
        @Override
        public String create(Context context) {
            created.add("base");
            return "base";
        }

        @Override
        public List<Class<? extends ServiceModule<?>>> dependencies() {
            return List.of();
        }
    }

    public static class Top implements ServiceModule<String> {
        @Override
        public String create(Context context) {
            created.add("top");
            return "top";
        }

        @Override
        public List<Class<? extends ServiceModule<?>>> dependencies() {
            return List.of(Base.class);
        }
    }

    /**
     * Ping depends on Pong and Pong depends on Ping, so resolving either one can never finish
     * building its dependencies. Pong extends Ping only to reuse its create.
     */
    public static class Ping implements ServiceModule<String> {
        @Override
        public String create(Context context) {
            return "ping";
        }

        @Override
        public List<Class<? extends ServiceModule<?>>> dependencies() {
            return List.of(Pong.class);
        }
    }

    public static class Pong extends Ping {
        @Override
        public List<Class<? extends ServiceModule<?>>> dependencies() {
            return List.of(Ping.class);
        }
    }

    @Test
    public void resolvesDependenciesFirstAndOnce() {
        created.clear();
        ServiceContainer container = new ServiceContainer(RuntimeEnvironment.getApplication());
        String top = container.resolve(Top.class, new HashSet<>());
        assertEquals("top", top);
        // A second resolve of Top returns the very same instance, so the container serves it from
        // its cache instead of calling create again.
        assertSame(top, container.resolve(Top.class, new HashSet<>()));
        assertEquals("base", container.resolve(Base.class, new HashSet<>()));
        // There is exactly one "base" followed by one "top". Base was built before Top needed it,
        // and neither the repeat Top lookup nor the direct Base lookup built anything new.
        assertEquals(List.of("base", "top"), created);
    }

    @Test
    public void cycleEndsInServiceInitException() {
        try {
            new ServiceContainer(RuntimeEnvironment.getApplication()).resolve(Ping.class, new HashSet<>());
            fail();
        } catch (ServiceInitException expected) {
            // The message is also passed as the assertion text, so a failure shows what was
            // actually thrown.
            assertTrue(expected.getMessage(), expected.getMessage().contains("Cycle detected"));
        }
    }
}
