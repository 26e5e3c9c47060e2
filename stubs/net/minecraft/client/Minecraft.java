// Stand-in for the host: the client of the one-process game: its level, player, screen, keys and mouse, and the integrated server.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    public static final int WIDTH = 640, HEIGHT = 360;
    private static Minecraft instance;

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final SoundManager soundManager = new SoundManager();
    // The game's controls: the key mappings registered through RegisterKeyMappingsEvent.
    public final List<KeyMapping> controls = new ArrayList<>();
    private final Set<Integer> keysDown = new HashSet<>();
    public MinecraftServer server;

    public static Minecraft m_91087_() { return instance; }

    // Loads the mods once per process, then starts a new integrated server with no player.
    public static synchronized Minecraft start() {
        if (instance == null) {
            instance = new Minecraft();
            ModLoader.loadMods(instance.controls);
        }
        for (int key : List.copyOf(instance.keysDown)) instance.releaseKey(key);
        instance.f_91080_ = null;
        instance.f_91074_ = null;
        instance.f_91073_ = null;
        instance.server = new MinecraftServer();
        return instance;
    }

    /**
     * Unlike the game's setScreen, no Forge opening event fires, the old screen is not told it was
     * removed, and null stays null instead of becoming a title or death screen.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, WIDTH, HEIGHT);
    }

    public SoundManager m_91106_() { return soundManager; }
    public RenderBuffers m_91269_() { return renderBuffers; }

    public ServerPlayer login(String name) { return follow(server.login(name)); }
    public ServerPlayer respawn(boolean wasDeath) { return follow(server.respawn(f_91074_.serverPlayer(), wasDeath)); }

    private ServerPlayer follow(ServerPlayer player) {
        f_91074_ = new LocalPlayer(player);
        syncLevel();
        return player;
    }

    private void syncLevel() {
        if (f_91074_ != null && (f_91073_ == null || f_91073_.server() != f_91074_.serverPlayer().m_284548_())) f_91073_ = new ClientLevel(f_91074_.serverPlayer().m_284548_());
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            // The integrated server ticks inline between the client's START and END events, not on
            // its own thread as in the game.
            server.tick();
            syncLevel();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    // Keyboard: a key held down, as GLFW reports it; each press also queues one click.
    public void pressKey(int key) {
        keysDown.add(key);
        for (KeyMapping k : controls) if (k.getKey().value() == key) { k.setDown(true); k.click(); }
    }

    public void releaseKey(int key) {
        keysDown.remove(key);
        for (KeyMapping k : controls) if (k.getKey().value() == key) k.setDown(false);
    }

    public boolean isKeyDown(int key) { return keysDown.contains(key); }

    // Use the held item: the client half (event, then the item), then the server half.
    public InteractionResult useItem(InteractionHand hand) {
        LocalPlayer local = f_91074_;
        if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(local, hand))) local.m_21120_(hand).use(f_91073_, local, hand);
        ServerPlayer player = local.serverPlayer();
        InteractionResult result = player.gameMode.useItem(player, player.m_9236_(), player.m_21120_(hand), hand);
        syncLevel();
        return result;
    }

    // Mouse over the open screen: Forge's Pre event first, then the screen's own handler unless cancelled.
    public boolean mouseClicked(double x, double y, int button) {
        return mouse(x, y, s -> new ScreenEvent.MouseButtonPressed.Pre(s, x, y, button), s -> s.m_6375_(x, y, button));
    }

    public boolean mouseReleased(double x, double y, int button) {
        return mouse(x, y, s -> new ScreenEvent.MouseButtonReleased.Pre(s, x, y, button), s -> s.mouseReleased(x, y, button));
    }

    public boolean mouseDragged(double x, double y, int button, double dragX, double dragY) {
        return mouse(x, y, s -> new ScreenEvent.MouseDragged.Pre(s, x, y, button, dragX, dragY), s -> s.mouseDragged(x, y, button, dragX, dragY));
    }

    public boolean mouseScrolled(double x, double y, double delta) {
        return mouse(x, y, s -> new ScreenEvent.MouseScrolled.Pre(s, x, y, delta), s -> s.mouseScrolled(x, y, delta));
    }

    private boolean mouse(double x, double y, Function<Screen, Event> pre, Predicate<Screen> handler) {
        Screen s = f_91080_;
        if (s == null) return false;
        s.mouseMoved(x, y);
        // No Post event follows, unlike Forge's mouse handling.
        return MinecraftForge.EVENT_BUS.post(pre.apply(s)) || handler.test(s);
    }

    // Paints the open screen onto an image of the window.
    public GuiGraphics renderScreen(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB));
        // Partial tick is always 0 here.
        if (f_91080_ != null) f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    // Renders the world: the camera at the player's eyes, then each stage's event.
    public void renderLevel() {
        LevelRenderer.LINE_BOXES.clear();
        // Eye height is fixed at 1.62 here; the game's camera uses the entity's interpolated eye
        // height.
        f_91063_.m_109153_().setPosition(new Vec3(f_91074_.m_20185_(), f_91074_.m_20186_() + 1.62, f_91074_.m_20189_()));
        // Only this one stage is posted, with a fresh identity PoseStack, where Forge posts every
        // stage each frame.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), f_91063_.m_109153_()));
        renderBuffers.m_110104_().m_109911_();
    }
}
