package app.theme.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServiceEvents {

    public interface ServiceListener {
        void onToggle(boolean value);
    }

    private static final List<ServiceListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(ServiceListener listener) {
        listeners.add(listener);
    }

    public static void unregister(ServiceListener listener) {
        listeners.remove(listener);
    }

    public static void post(boolean value) {
        for (ServiceListener listener : listeners) {
            listener.onToggle(value);
        }
    }
}
