// Stand-in for the host: vanilla tool materials.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(59), STONE(131), IRON(250), DIAMOND(1561), NETHERITE(2031);

    private final int uses;

    Tiers(int uses) { this.uses = uses; }

    public int getUses() { return uses; }
}
