package app.theme.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ValueEvents {

    public interface ValueListener {
        void onValueChanged(int value);
    }

    private static final List<ValueListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(ValueListener listener) {
        listeners.add(listener);
    }

    public static void unregister(ValueListener listener) {
        listeners.remove(listener);
    }

    public static void post(int value) {
        for (ValueListener listener : listeners) {
            listener.onValueChanged(value);
        }
    }
}
