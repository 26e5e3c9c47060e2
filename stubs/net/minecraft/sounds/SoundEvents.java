// Stand-in for the host: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

/**
 * Each sound here is a bare named object that no registry holds, unlike Minecraft, which registers
 * every sound event.
 */
public class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent("block.anvil.use");
    public static final SoundEvent f_11860_ = new SoundEvent("block.end_portal.spawn");
    public static final SoundEvent f_11930_ = new SoundEvent("entity.firework_rocket.large_blast");
    public static final SoundEvent f_12019_ = new SoundEvent("entity.item.pickup");
    public static final SoundEvent f_12031_ = new SoundEvent("block.lava.extinguish");
    public static final Holder.Reference<SoundEvent> f_12490_ = new Holder.Reference<>(null, new SoundEvent("ui.button.click"));
}
