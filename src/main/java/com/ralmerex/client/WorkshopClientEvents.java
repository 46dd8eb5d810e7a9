/*
 * Registers client-only hooks when the mod constructor calls register. The outfit designer
 * renderer goes on the mod bus, and a client command plus a key listener go on the game bus. The
 * /dmzw workshop command and the L key shortcut both open a new OutfitWorkshopScreen: the command
 * queues it on the client, while the key handler opens it directly after checking client state.
 */
package com.ralmerex.client;

import com.ralmerex.client.renderer.OutfitDesignerRenderer;
import com.ralmerex.entity.WorkshopEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.Commands;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

public final class WorkshopClientEvents {

    private WorkshopClientEvents() {
    }

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(WorkshopClientEvents::registerEntityRenderers);
        MinecraftForge.EVENT_BUS.addListener(WorkshopClientEvents::registerClientCommands);
        MinecraftForge.EVENT_BUS.addListener(WorkshopClientEvents::onKey);
    }

    private static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(WorkshopEntities.OUTFIT_DESIGNER.get(), OutfitDesignerRenderer::new);
    }

    private static void registerClientCommands(RegisterClientCommandsEvent event) {
        // Only the workshop literal has executes, so /dmzw on its own is not a runnable command;
        // returning 1 reports one success.
        event.getDispatcher().register(Commands.m_82127_("dmzw")
                .then(Commands.m_82127_("workshop")
                        .executes(context -> {
                            Minecraft minecraft = Minecraft.m_91087_();
                            // The screen is queued with execute rather than opened inside the
                            // command callback itself.
                            minecraft.execute(() -> minecraft.m_91152_(new OutfitWorkshopScreen()));
                            return 1;
                        })));
    }

    private static void onKey(InputEvent.Key event) {
        // Ctrl+L pressed (GLFW key 76 = L, action 1 = press)
        if (event.getKey() != 76 || event.getAction() != 1) {
            // Key release (0) and repeat (2) also return here, so holding the keys opens the
            // screen only once.
            return;
        }
        if (!Screen.m_96637_()) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ != null && minecraft.f_91080_ == null) {
            minecraft.m_91152_(new OutfitWorkshopScreen());
        }
    }
}
