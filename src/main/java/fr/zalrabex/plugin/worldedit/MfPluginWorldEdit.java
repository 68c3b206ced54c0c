/*
 * Connects WorldEdit CUI rendering to the plugin manager: init builds a WorldEditCUI controller, a
 * render listener and a channel listener, and registers three key bindings. Text received on the
 * WECUI channel is decoded and passed to the channel listener. While the selection is visible,
 * world rendering is delegated to the render listener, and on joining a world a version greeting
 * goes out on the same channel. init must run first, since the key, packet, render and join
 * callbacks all use fields it sets.
 */
package fr.zalrabex.plugin.worldedit;

import com.google.common.base.Charsets;

import fr.zalrabex.plugin.ICustomNetworkPlugin;
import fr.zalrabex.plugin.IJoinWorldPlugin;
import fr.zalrabex.plugin.IKeyboardPlugin;
import fr.zalrabex.plugin.IRenderPlugin;
import fr.zalrabex.plugin.IUpdateTickPlugin;
import fr.zalrabex.plugin.MfPlugin;
import fr.zalrabex.plugin.MinefieldKeyBinding;
import fr.zalrabex.plugin.PluginManager;
import fr.zalrabex.plugin.worldedit.config.CUIConfiguration;
import fr.zalrabex.plugin.worldedit.event.listeners.CUIListenerChannel;
import fr.zalrabex.plugin.worldedit.event.listeners.CUIListenerWorldRender;

import io.netty.buffer.Unpooled;

import java.nio.charset.Charset;

import org.lwjgl.input.Keyboard;

import unnamed.beq;
import unnamed.bes;
import unnamed.bnq;
import unnamed.bps;
import unnamed.et;

/**
 * WorldEdit CUI plugin: renders WorldEdit selections received over the WECUI channel.
 */
public class MfPluginWorldEdit extends MfPlugin implements IKeyboardPlugin, ICustomNetworkPlugin, IRenderPlugin, IUpdateTickPlugin, IJoinWorldPlugin {
    /**
     * Names both the channel this plugin listens on and the one helo sends to.
     */
    private static final String CHANNEL_WECUI = "WECUI";

    private WorldEditCUI controller;

    private bnq lastWorld;
    private bps lastPlayer;

    private PluginManager pm;

    /*
    Event listeners for rendering and plugin messages
     */
    private CUIListenerWorldRender worldRenderListener;
    private CUIListenerChannel channelListener;

    /**
     * Starts true; the toggle key flips it, and renderWorldPass draws nothing while it is false.
     */
    private boolean visible = true;
    private int delayedHelo = 0;
    private bes mc;

    private MinefieldKeyBinding keyBindingToggleUI;
    private MinefieldKeyBinding keyBindClearSel;
    private MinefieldKeyBinding keyBindChunkBorder;

    public MfPluginWorldEdit(String name) {
        super(name);
    }

    @Override
    protected void init(PluginManager pm) {
        mc = bes.z();

        controller = new WorldEditCUI();

        // WorldEditCUI and Minecraft Singleton
        this.controller.initialise(bes.z());

        // Listener manager
        this.worldRenderListener = new CUIListenerWorldRender(this.controller, bes.z());
        this.channelListener = new CUIListenerChannel(controller);

        this.pm = pm;

        // All three bindings start with key code 0; onPressedKey tells them apart by reference,
        // not by name.
        keyBindingToggleUI = new MinefieldKeyBinding("wecui.keys.toggle", 0, "wecui.keys.category",this);
        pm.registerKeyEvent(keyBindingToggleUI);

        keyBindClearSel = new MinefieldKeyBinding("wecui.keys.clear", 0, "wecui.keys.category",this);
        pm.registerKeyEvent(keyBindClearSel);

        keyBindChunkBorder = new MinefieldKeyBinding("wecui.keys.chunk", 0, "wecui.keys.category",this);
        pm.registerKeyEvent(keyBindChunkBorder);
    }

    @Override
    public void onPressedKey(MinefieldKeyBinding key) {
        // Key presses are ignored unless mc.m is null.
        if (mc.m == null) {
            if (key == keyBindingToggleUI) {
                // Holding either shift key makes the toggle key flip always-on-top in the
                // configuration instead of visibility.
                if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
                    CUIConfiguration config = this.controller.getConfiguration();
                    config.setAlwaysOnTop(!config.isAlwaysOnTop());
                } else {
                    visible = !visible;
                }
            }
            if (key == keyBindClearSel) {
                // The clear key passes the string "//sel" to mc.h_2.g, and is skipped when mc.h_2
                // is null.
                if (mc.h_2 != null)
                    mc.h_2.g("//sel");
            }
            if (key == keyBindChunkBorder) {
                controller.toggleChunkBorders();
            }
        }
    }

    @Override
    public void onReleaseKey(MinefieldKeyBinding key) {
    }

    /**
     * The id is not used; every packet is treated as WECUI text.
     */
    @Override
    public void onRecievePacket(int id, et packet) {
        try {
            // A malformed message is printed and dropped, so it never reaches the caller. The whole
            // payload is decoded, including the four bytes the plugin manager read as a type.
            String msg = packet.toString(0, packet.writerIndex(), Charset.forName("UTF-8"));
            this.channelListener.onMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getChannelName() {
        return CHANNEL_WECUI;
    }

    @Override
    public void renderWorldPass(int pass, float partialTicks) {
        // The two conditions exclude each other, so each call renders at most once: wrapped
        // between beq.a() and beq.b() when not always-on-top, and unwrapped otherwise. The pass
        // argument is not used.
        if (this.visible && !this.controller.getConfiguration().isAlwaysOnTop()) {
            beq.a();
            this.worldRenderListener.onRender(partialTicks);
            beq.b();
        }
        if (this.visible && this.controller.getConfiguration().isAlwaysOnTop()) {
            this.worldRenderListener.onRender(partialTicks);
        }
    }

    @Override
    public void renderScreenPass() {

    }

    @Override
    public void tickUpdate() {
    }

    private void helo() {
        // The payload is only the UTF-8 bytes of "v|4"; pm is set in init, so this needs init to
        // have run.
        et outputBuffer = new et(Unpooled.buffer());
        String msg = "v|4";
        outputBuffer.writeBytes(msg.getBytes(Charsets.UTF_8));
        pm.sendPacket(CHANNEL_WECUI, outputBuffer);
    }

    @Override
    public void onJoinWorld() {
        this.helo();
    }
}
