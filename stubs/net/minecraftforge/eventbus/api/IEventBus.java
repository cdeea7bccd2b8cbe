// Stand-in for Forge's event bus over the real net.neoforged:bus: addListener consumers and the
// @SubscribeEvent methods of registered objects, by event class.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.function.Consumer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;

public class IEventBus {
    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();

    public <E extends Event> void addListener(Consumer<E> listener) { bus.addListener(listener); }

    @SuppressWarnings("unchecked")
    public void register(Object target) {
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
            m.setAccessible(true);
            bus.addListener((Class<Event>) m.getParameterTypes()[0], event -> {
                try { m.invoke(target, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
            });
        }
    }

    public <E extends Event> E post(E event) { return bus.post(event); }
}
