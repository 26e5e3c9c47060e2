/*
 * Client screen that draws a 7 by 7 map of the chunks around the player, shades each sampled chunk
 * by its surface blocks, and lets clicks toggle which chunks are kept loaded. A static list shared
 * by every instance holds the active chunks. updateFromSync replaces that list wholesale, while
 * clicks edit it locally before sending a PacketChunkUpdate, so the highlight changes without
 * waiting for a reply. Drawing and click handling each compute the same grid layout, and the count
 * in the side panel reads from the same list.
 */
package com.dornelix.skyblock;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;

public class DornelixChunkScreen extends Screen {
    /**
     * Static, so the list outlives any one screen; after updateFromSync it is the very list the
     * caller passed in, and toggleChunk adds to and removes from it directly.
     */
    private static List<ChunkPos> activeChunks = new ArrayList<>();
    private static final int MAX_CHUNKS = 9;
    /**
     * Seven squares per side, centred on the player's chunk, matching the -3..3 loops in both the
     * render and click methods.
     */
    private static final int GRID_SIZE = 7; 
    private static final int SQUARE_SIZE = 34;
    private static final int SPACING = 1;
    /**
     * Samples per chunk side, one per block column of a 16-wide chunk.
     */
    private static final int SCAN_RES = 16; 

    public DornelixChunkScreen() {
        super(Component.m_237113_("DORNELIX-CORE INTERFACE"));
    }

    /**
     * Stores the given list itself, so later local edits act on the object the caller handed over.
     */
    public static void updateFromSync(List<ChunkPos> chunks) {
        activeChunks = chunks;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn without a player and a level, because the grid centre and the terrain
        // samples both need them.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        long time = mc.f_91073_.m_46467_();
        // Sine of game time rescaled from -1..1 into 0..1; it drives the border glow and the
        // pointer scale.
        float pulse = (float) Math.sin(time * 0.1f) * 0.5f + 0.5f;

        guiGraphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, 0xAA001111, 0xEE000000);

        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        ChunkPos centerPos = mc.f_91074_.m_146902_();

        renderRadarRings(guiGraphics, centerX, centerY, time);
        renderTechInfo(guiGraphics, mc);

        // 7 squares of 34 plus 6 gaps of 1 gives 244 pixels, so the grid spans 122 pixels either
        // side of the screen centre.
        int totalGridSize = GRID_SIZE * SQUARE_SIZE + (GRID_SIZE - 1) * SPACING;
        int startX = centerX - totalGridSize / 2;
        int startY = centerY - totalGridSize / 2;

        for (int z = -3; z <= 3; z++) {
            for (int x = -3; x <= 3; x++) {
                // (x + 3) maps -3..3 to columns 0..6. m_6375_ repeats this maths and must stay
                // identical.
                int drawX = startX + (x + 3) * (SQUARE_SIZE + SPACING);
                int drawY = startY + (z + 3) * (SQUARE_SIZE + SPACING);
                
                ChunkPos currentChunk = new ChunkPos(centerPos.f_45578_ + x, centerPos.f_45579_ + z);
                boolean isActive = isChunkActive(currentChunk);
                boolean isPlayerIn = (z == 0 && x == 0);

                // Chunks that pass this chunk-source check are sampled block by block; the rest
                // get a flat translucent square.
                if (mc.f_91073_.m_7726_().m_5563_(currentChunk.f_45578_, currentChunk.f_45579_)) {
                    // 34 / 16 is 2 by integer division, so each sample is a 2-pixel cell and the
                    // image covers 32 pixels, leaving a 2-pixel strip at the right and bottom of
                    // each square.
                    int pixelSize = SQUARE_SIZE / SCAN_RES;
                    
                    for (int px = 0; px < SCAN_RES; px++) {
                        for (int pz = 0; pz < SCAN_RES; pz++) {
                            // Shifting left by 4 multiplies by 16, giving the block coordinate of
                            // the chunk's first column; chunk x = -2 starts at block -32.
                            int worldX = (currentChunk.f_45578_ << 4) + px;
                            int worldZ = (currentChunk.f_45579_ << 4) + pz;
                            int height = mc.f_91073_.m_6924_(Heightmap.Types.WORLD_SURFACE, worldX, worldZ);
                            int color = 0xFF050505; 
                            // Columns whose height is not above this level bound keep the
                            // near-black default; otherwise the colour comes from the block one
                            // below the surface height, forced to full alpha.
                            if (height > mc.f_91073_.m_141937_()) {
                                BlockPos pos = new BlockPos(worldX, height - 1, worldZ);
                                color = mc.f_91073_.m_8055_(pos).m_284242_(mc.f_91073_, pos).f_283871_ | 0xFF000000;
                                // Even heights are darkened to 85%, so neighbouring height steps
                                // show as alternating bands.
                                if (height % 2 == 0) color = darken(color, 0.85f);
                            }
                            guiGraphics.m_280509_(drawX + px * pixelSize, drawY + pz * pixelSize, 
                                           drawX + (px + 1) * pixelSize, drawY + (pz + 1) * pixelSize, color);
                        }
                    }
                } else {
                    guiGraphics.m_280509_(drawX, drawY, drawX + SQUARE_SIZE, drawY + SQUARE_SIZE, 0x44000000);
                }

                if (isActive) {
                    // Alpha swings from 150 to 250 with the pulse; the fill uses a quarter of it,
                    // 37 to 62.
                    int glowAlpha = (int)(150 + 100 * pulse);
                    guiGraphics.m_280637_(drawX, drawY, SQUARE_SIZE, SQUARE_SIZE, (glowAlpha << 24) | 0xFF8800);
                    guiGraphics.m_280509_(drawX, drawY, drawX + SQUARE_SIZE, drawY + SQUARE_SIZE, ((glowAlpha/4) << 24) | 0xFF8800);
                }

                // Same half-open bounds as the click test, so the hovered square is the one a
                // click will toggle.
                if (mouseX >= drawX && mouseX < drawX + SQUARE_SIZE && mouseY >= drawY && mouseY < drawY + SQUARE_SIZE) {
                    guiGraphics.m_280509_(drawX, drawY, drawX + SQUARE_SIZE, drawY + SQUARE_SIZE, 0x66FFFFFF);
                    guiGraphics.m_280557_(this.f_96547_, Component.m_237113_("§6§lCHUNK [" + currentChunk.f_45578_ + ", " + currentChunk.f_45579_ + "]"), mouseX, mouseY);
                }

                if (isPlayerIn) {
                    renderPlayerPointer(guiGraphics, drawX + SQUARE_SIZE/2, drawY + SQUARE_SIZE/2, mc.f_91074_.m_146908_(), pulse);
                }
            }
        }

        // time % 100 runs 0..99, and times 3.6 gives 0 to 356.4 degrees, so the line turns once
        // every 100 ticks.
        float angle = (time % 100) * 3.6f; 
        renderScanLine(guiGraphics, centerX, centerY, (totalGridSize / 2) + 10, angle);
        // The base render runs after the map, so anything it draws sits on top.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    private void renderRadarRings(GuiGraphics g, int x, int y, long time) {
        // Half a degree per tick; the second ring adds -2 × rot on top of the first rotation, so
        // it ends up turning at -rot, the opposite way.
        float rot = time * 0.5f;
        // The push here and the pop below must stay paired, or the translation and rotations would
        // carry into later drawing.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(x, y, 0);
        g.m_280168_().m_252781_(Axis.f_252403_.m_252977_(rot));
        g.m_280637_(-140, -140, 280, 280, 0x4400FFFF);
        g.m_280168_().m_252781_(Axis.f_252403_.m_252977_(-rot * 2));
        g.m_280637_(-150, -150, 300, 300, 0x2200FFFF); 
        g.m_280168_().m_85849_();
    }

    private void renderTechInfo(GuiGraphics g, Minecraft mc) {
        g.m_280488_(this.f_96547_, "§b§l> SYSTEM_READY", 10, 50, 0xFFFFFF);
        g.m_280488_(this.f_96547_, "§3> ALTITUDE: " + mc.f_91074_.m_20183_().m_123342_(), 10, 62, 0x00FFFF);
        String biomeName = mc.f_91073_.m_204166_(mc.f_91074_.m_20183_()).m_203543_().map(k -> k.m_135782_().m_135815_()).orElse("Inconnu");
        g.m_280488_(this.f_96547_, "§3> BIOME: " + biomeName, 10, 74, 0x00FFFF);
        g.m_280488_(this.f_96547_, "§3> UPTIME: " + (mc.f_91073_.m_46467_() / 20) + "s", 10, 86, 0x00FFFF);
        // Turns red once the local count reaches the cap.
        int color = activeChunks.size() >= MAX_CHUNKS ? 0xFFFF5555 : 0xFF55FF55;
        g.m_280488_(this.f_96547_, "§lCHUNKS CHARGÉS: " + activeChunks.size() + " / " + MAX_CHUNKS, 10, 110, color);
    }

    private void renderPlayerPointer(GuiGraphics g, int x, int y, float rotation, float pulse) {
        PoseStack pose = g.m_280168_();
        pose.m_85836_();
        // Depth 200 puts the pointer in front of the grid squares, which are drawn without a depth
        // offset.
        pose.m_252880_(x, y, 200); 
        pose.m_85841_(1.5f + pulse * 0.2f, 1.5f + pulse * 0.2f, 1f); 
        pose.m_252781_(Axis.f_252403_.m_252977_(rotation + 180));
        g.m_280509_(-2, -4, 2, 4, 0xFF00AAFF); 
        g.m_280509_(-4, 1, 4, 3, 0xFF00AAFF); 
        pose.m_85849_();
    }

    private void renderScanLine(GuiGraphics g, int x, int y, int radius, float angle) {
        PoseStack pose = g.m_280168_();
        pose.m_85836_();
        pose.m_252880_(x, y, 300);
        pose.m_252781_(Axis.f_252403_.m_252977_(angle));

        // On dessine une ligne qui part du centre et fait 'radius' de longueur
        // Dégradé cyan, opaque au centre et transparent au bout
        g.m_280024_(0, 0, 2, -radius, 0xAA00FFFF, 0x0000FFFF);

        pose.m_85849_();
    }

    /**
     * Assombrit une couleur (utilisé pour le damier de la map)
     */
    private int darken(int color, float factor) {
        // Scales each colour channel by factor and keeps alpha; 0xFF808080 at 0.85 becomes
        // 0xFF6C6C6C, since 128 × 0.85 truncates to 108.
        int a = (color >> 24) & 0xFF;
        int r = (int)(((color >> 16) & 0xFF) * factor);
        int g = (int)(((color >> 8) & 0xFF) * factor);
        int b = (int)((color & 0xFF) * factor);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ / 2;
        Minecraft mc = Minecraft.m_91087_();
        // Without a player there is no centre chunk, so the click is reported as not handled.
        if (mc.f_91074_ == null) return false;
        ChunkPos centerPos = mc.f_91074_.m_146902_();

        int totalGridSize = GRID_SIZE * SQUARE_SIZE + (GRID_SIZE - 1) * SPACING;
        int startX = centerX - totalGridSize / 2;
        int startY = centerY - totalGridSize / 2;

        for (int z = -3; z <= 3; z++) {
            for (int x = -3; x <= 3; x++) {
                int drawX = startX + (x + 3) * (SQUARE_SIZE + SPACING);
                int drawY = startY + (z + 3) * (SQUARE_SIZE + SPACING);
                if (mouseX >= drawX && mouseX < drawX + SQUARE_SIZE && mouseY >= drawY && mouseY < drawY + SQUARE_SIZE) {
                    ChunkPos clickedChunk = new ChunkPos(centerPos.f_45578_ + x, centerPos.f_45579_ + z);
                    toggleChunk(clickedChunk);
                    mc.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
                    // Squares don't overlap, so returning on the first hit loses no other match.
                    return true;
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    private boolean isChunkActive(ChunkPos pos) {
        // Compares coordinates field by field rather than with equals.
        for(ChunkPos p : activeChunks) if (p.f_45578_ == pos.f_45578_ && p.f_45579_ == pos.f_45579_) return true;
        return false;
    }

    private void toggleChunk(ChunkPos pos) {
        // The cap is enforced against the local list; at nine active chunks a new one is refused
        // with a message and no packet is sent.
        if (!isChunkActive(pos)) {
            if (activeChunks.size() < MAX_CHUNKS) {
                // Added before the packet so the highlight shows at once; a later updateFromSync
                // replaces the whole list.
                activeChunks.add(pos);
                PacketHandler.sendToServer(new PacketChunkUpdate(pos, true));
            } else if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("§c⚠️ LIMITE ATTEINTE !"), true);
            }
        } else {
            activeChunks.removeIf(p -> p.f_45578_ == pos.f_45578_ && p.f_45579_ == pos.f_45579_);
            PacketHandler.sendToServer(new PacketChunkUpdate(pos, false));
        }
    }

    @Override
    public boolean m_7043_() { return false; }
}
