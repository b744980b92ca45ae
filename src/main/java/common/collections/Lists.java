package common.collections;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Lists {

    private Lists() {
    }

    // Safe to add to and copy from several threads
    public static <T> List<T> newList() {
        // Each add copies the whole backing array, so adds cost more as the list grows.
        return new CopyOnWriteArrayList<>();
    }

    public static <T> List<T> copyOf(List<T> list) {
        return new ArrayList<>(list);
    }
}
