/*
 * Runs the workshop end to end in one JVM. The setup has a client with a player, a server level,
 * and a server player whose StatsData starts at 10,000 TP. The channel's sender is that player, so
 * packets the screen sends are handled as coming from it. The tests cover the three ways of
 * opening the screen, the designer's name and immunity, a full design turned into items, each
 * refusal, and the edge cases of exact TP, a worn input, a full inventory, a blank name and a
 * missing sender. Results are read from the player's chat messages, TP and inventory.
 */
package com.ralmerex;

import static org.junit.jupiter.api.Assertions.*;

import com.ralmerex.client.ClientWorkshopHooks;
import com.ralmerex.client.OutfitWorkshopScreen;
import com.ralmerex.entity.OutfitDesignerEntity;
import com.ralmerex.entity.WorkshopEntities;
import com.ralmerex.item.WorkshopArmorItem;
import com.ralmerex.item.WorkshopItems;
import com.ralmerex.network.CreateOutfitC2S;
import com.ralmerex.network.WorkshopNetwork;
import com.dragonminez.common.network.NetworkHandler;
import com.dragonminez.common.network.S2C.StatsSyncS2C;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.StatsProvider;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorkshopScreenTest {
    private final Minecraft minecraft = Minecraft.m_91087_();
    private ServerLevel serverLevel;
    private ServerPlayer player;
    private StatsData stats;

    @BeforeEach
    void joinWorld() {
        ExampleHost.boot();
        // Clears the static state an earlier test may have left: the open screen, the client
        // player and the control flag.
        minecraft.f_91080_ = null;
        minecraft.f_91074_ = new AbstractClientPlayer(new ClientLevel());
        Screen.controlDown = false;
        serverLevel = new ServerLevel(new DimensionDataStorage(new HashMap<>()), 64);
        player = new ServerPlayer(serverLevel);
        stats = new StatsData();
        StatsProvider.attach(player, stats);
        stats.getResources().setTrainingPoints(10_000);
        // Packets sent through WorkshopNetwork arrive as if from this player.
        // packetWithoutSenderIsDropped sets this to null.
        SimpleChannel.sender = player;
    }

    @Test
    void commandKeyAndDesignerOpenTheWorkshop() throws CommandSyntaxException {
        ExampleHost.commands.execute("dmzw workshop", null);
        assertInstanceOf(OutfitWorkshopScreen.class, closeScreen());
        // The bare root, without workshop, does not parse and opens nothing.
        assertThrows(CommandSyntaxException.class, () -> ExampleHost.commands.execute("dmzw", null));
        assertNull(minecraft.f_91080_);

        // The key opens the workshop only with control held and a client player present. A second
        // press while the screen is open keeps the same screen.
        pressKey(false);
        assertNull(closeScreen());
        pressKey(true);
        assertInstanceOf(OutfitWorkshopScreen.class, minecraft.f_91080_);
        Screen open = minecraft.f_91080_;
        pressKey(true);
        assertSame(open, closeScreen());
        minecraft.f_91074_ = null;
        pressKey(true);
        assertNull(closeScreen());

        OutfitDesignerEntity clientDesigner = WorkshopEntities.OUTFIT_DESIGNER.get().m_20615_(new ClientLevel());
        // On a client level the designer passes on the off hand and opens the screen for the main
        // hand. On a server level it consumes the click and opens nothing.
        assertEquals(InteractionResult.PASS, clientDesigner.m_6096_(player, InteractionHand.OFF_HAND));
        assertNull(minecraft.f_91080_);
        assertEquals(InteractionResult.SUCCESS, clientDesigner.m_6096_(player, InteractionHand.MAIN_HAND));
        assertInstanceOf(OutfitWorkshopScreen.class, closeScreen());
        OutfitDesignerEntity serverDesigner = WorkshopEntities.OUTFIT_DESIGNER.get().m_20615_(serverLevel);
        assertEquals(InteractionResult.CONSUME, serverDesigner.m_6096_(player, InteractionHand.MAIN_HAND));
        assertNull(minecraft.f_91080_);
    }

    @Test
    void designerIsNamedAndImmune() {
        OutfitDesignerEntity designer = WorkshopEntities.OUTFIT_DESIGNER.get().m_20615_(serverLevel);
        assertEquals("OUTFIT DESIGNER", designer.m_7770_().getString());
        assertTrue(designer.m_6673_(new DamageSource()));
    }

    @Test
    void screenCreatesTheChosenPieces() {
        Inventory inventory = player.m_150109_();
        inventory.m_6836_(0, new ItemStack(Items.f_42469_));
        inventory.m_6836_(1, new ItemStack(Items.f_42471_));
        inventory.m_6836_(2, new ItemStack(Items.f_42468_));
        ClientWorkshopHooks.openWorkshop();
        Screen screen = minecraft.f_91080_;

        // The name has spaces around it. The created items show it trimmed.
        box(screen, 0).m_94144_("  Saiyan Armor ");
        press(screen, "Chestplate: OFF");
        press(screen, "Boots: OFF");
        press(screen, "Helmet: OFF");
        // The chest, still the edited piece, steps from goku to the next template, goku_gt.
        press(screen, ">");
        press(screen, "COLOR 2: OFF");
        // The hex check rejects this text, so the next line alone sets the chest's material 1 to
        // 0x00FF80.
        box(screen, 2).m_94144_("ff00zz");
        box(screen, 2).m_94144_("00ff80");
        // Two presses move editing from the chest to the leggings and then to the boots. The
        // boots' row shows 000000 and an OFF toggle, so colours do not carry between pieces.
        press(screen, "EDITING: Chestplate");
        press(screen, "EDITING: Leggings");
        assertEquals("000000", box(screen, 2).m_94155_());
        assertNotNull(find(screen, "COLOR 2: OFF"));
        // The boots step back from goku to gohan_super, then editing moves to the helmet, which
        // keeps goku.
        press(screen, "<");
        press(screen, "EDITING: Boots");
        press(screen, "CREATE");

        assertNull(minecraft.f_91080_);
        // Three pieces with one colour cost 8,000 of the 10,000 TP, leaving 2,000, and a
        // StatsSyncS2C goes to this player.
        assertEquals("OUTFIT CREATED - 8,000 TP", lastMessage());
        assertEquals(2_000, stats.getResources().getTrainingPoints());
        assertTrue(NetworkHandler.SENT.stream().anyMatch(sent -> sent instanceof StatsSyncS2C sync && sync.player == player));
        // The inputs in slots 0 to 2 become the chest, boots and helmet pieces, in that order.
        // Slot 3 stays empty, and the leggings, not selected, are not made.
        assertTrue(inventory.m_8020_(0).m_150930_(WorkshopItems.WORKSHOP_CHESTPIECE.get()));
        assertTrue(inventory.m_8020_(1).m_150930_(WorkshopItems.WORKSHOP_BOOTS.get()));
        assertTrue(inventory.m_8020_(2).m_150930_(WorkshopItems.WORKSHOP_HEADPIECE.get()));
        assertTrue(inventory.m_8020_(3).m_41619_());

        ItemStack chest = inventory.m_8020_(0);
        CompoundTag tag = chest.m_41783_();
        assertEquals("Saiyan Armor Chestplate", chest.m_41786_().getString());
        assertTrue(tag.m_128471_("Unbreakable"));
        assertEquals("Saiyan Armor", tag.m_128461_(WorkshopArmorItem.TAG_OUTFIT_NAME));
        assertEquals("goku_gt", tag.m_128461_(WorkshopArmorItem.TAG_TEMPLATE));
        // COLOR 2 is material 1, so the colour sits at index 1 and the enabled mask is 0b10, bit 1
        // only. The boots' mask is 0.
        assertArrayEquals(new int[] {0, 0x00FF80, 0, 0}, tag.m_128465_(WorkshopArmorItem.TAG_COLORS));
        assertEquals(0b10, tag.m_128451_(WorkshopArmorItem.TAG_ENABLED));
        assertEquals("gohan_super", inventory.m_8020_(1).m_41783_().m_128461_(WorkshopArmorItem.TAG_TEMPLATE));
        assertEquals(0, inventory.m_8020_(1).m_41783_().m_128451_(WorkshopArmorItem.TAG_ENABLED));
        assertEquals("goku", inventory.m_8020_(2).m_41783_().m_128461_(WorkshopArmorItem.TAG_TEMPLATE));
    }

    @Test
    void refusalsTakeNothing() {
        Inventory inventory = player.m_150109_();
        ItemStack diamondChest = new ItemStack(Items.f_42469_);
        inventory.m_6836_(0, diamondChest);

        // The checks run in order: no piece selected, a missing input item, TP below the 1,000 one
        // chest costs, and stats absent. No refusal takes the chest stack or any of the 999 TP.
        send("Outfit", false, false);
        assertEquals("SELECT AT LEAST ONE OUTFIT PIECE.", lastMessage());
        send("Outfit", true, true);
        assertEquals("MISSING DIAMOND LEGGINGS.", lastMessage());
        stats.getResources().setTrainingPoints(999);
        send("Outfit", true, false);
        assertEquals("NOT ENOUGH TP. REQUIRED: 1,000 TP.", lastMessage());
        StatsProvider.attach(player, null);
        send("Outfit", true, false);
        assertEquals("DRAGON MINE Z STATS ARE NOT AVAILABLE.", lastMessage());

        assertSame(diamondChest, inventory.m_8020_(0));
        assertEquals(1, diamondChest.m_41613_());
        assertEquals(999, stats.getResources().getTrainingPoints());
    }

    @Test
    void exactTpWornPieceFullInventoryAndBlankName() {
        Inventory inventory = player.m_150109_();
        // Slots 0 to 35 are full, and the only chest input sits in slot 38, worn. TP is exactly
        // the 1,000 one chest costs.
        for (int slot = 0; slot < 36; slot++) inventory.m_6836_(slot, new ItemStack(Items.f_42468_));
        inventory.m_6836_(38, new ItemStack(Items.f_42469_));
        stats.getResources().setTrainingPoints(1_000);

        send("   ", true, false);

        assertEquals("OUTFIT CREATED - 1,000 TP", lastMessage());
        assertEquals(0, stats.getResources().getTrainingPoints());
        // The worn input is taken and TP falls to 0. With no free slot the new piece is dropped,
        // and the blank name falls back to CUSTOM OUTFIT.
        assertTrue(inventory.m_8020_(38).m_41619_());
        ItemStack dropped = player.dropped.get(0);
        assertTrue(dropped.m_150930_(WorkshopItems.WORKSHOP_CHESTPIECE.get()));
        assertEquals("CUSTOM OUTFIT Chestplate", dropped.m_41786_().getString());
    }

    @Test
    void packetWithoutSenderIsDropped() {
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42469_));
        SimpleChannel.sender = null;
        send("Outfit", true, false);
        // Without a sender, no message is sent and no item is taken.
        assertTrue(player.messages.isEmpty());
        assertTrue(player.m_150109_().m_8020_(0).m_150930_(Items.f_42469_));
    }

    /**
     * Only the chest and legs can be chosen here, with every template goku and no colour enabled.
     */
    private void send(String name, boolean chest, boolean legs) {
        WorkshopNetwork.sendToServer(new CreateOutfitC2S(name, new boolean[] {chest, legs, false, false},
                new String[] {"goku", "goku", "goku", "goku"}, new boolean[4][4], new int[4][4]));
    }

    private String lastMessage() {
        List<Component> messages = player.messages;
        return messages.get(messages.size() - 1).getString();
    }

    private void pressKey(boolean control) {
        Screen.controlDown = control;
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(76, 1));
    }

    private Screen closeScreen() {
        Screen screen = minecraft.f_91080_;
        minecraft.f_91080_ = null;
        return screen;
    }

    private static AbstractWidget find(Screen screen, String message) {
        // Returns the first widget whose message text matches exactly, or null when none matches.
        return screen.m_6702_().stream().filter(widget -> widget.m_6035_().getString().equals(message)).findFirst().orElse(null);
    }

    private static void press(Screen screen, String message) {
        ((Button) find(screen, message)).m_5691_();
    }

    /** The screen's edit boxes in order: the name, then the four colours. */
    private static EditBox box(Screen screen, int index) {
        return screen.m_6702_().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList().get(index);
    }
}
