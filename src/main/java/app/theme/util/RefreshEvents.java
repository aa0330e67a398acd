package app.theme.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RefreshEvents {

    public interface RefreshListener {
        void onRefresh();
    }

    private static final List<RefreshListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(RefreshListener listener) {
        listeners.add(listener);
    }

    public static void unregister(RefreshListener listener) {
        listeners.remove(listener);
    }

    public static void post() {
        for (RefreshListener listener : listeners) {
            listener.onRefresh();
        }
    }
}
