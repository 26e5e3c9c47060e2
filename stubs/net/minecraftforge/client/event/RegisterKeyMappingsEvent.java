// Stand-in for the host: mod-bus event for adding key mappings to the controls list.
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final List<KeyMapping> controls;
    public RegisterKeyMappingsEvent(List<KeyMapping> controls) { this.controls = controls; }
    public void register(KeyMapping key) { controls.add(key); }
}
