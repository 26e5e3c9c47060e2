// Stand-in for the host: a sound being played.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
}
