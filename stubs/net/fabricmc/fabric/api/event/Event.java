// Stand-in for Fabric's event: keeps its callbacks in registration order for the host to call.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {
    private final List<T> callbacks = new ArrayList<>();

    public void register(T callback) { callbacks.add(callback); }
    public List<T> callbacks() { return callbacks; }
}
