/*
 * Turns a client's outfit request into workshop armor on the server, after checking the request
 * and charging for it. The packet carries a name and, for each of four pieces, a selected flag, a
 * template string and four enabled/colour pairs. encode and decode walk these fields in the same
 * nested order. handle takes the sending player and passes the message to createOutfit, which
 * checks the selection, the required items and the training points before it consumes anything,
 * then builds one stack per selected piece. The switch helpers map a piece index to its cost, its
 * required item, its workshop item and its display name.
 */
package com.ralmerex.network;

import com.ralmerex.item.WorkshopArmorItem;
import com.ralmerex.item.WorkshopItems;
import com.dragonminez.common.network.NetworkHandler;
import com.dragonminez.common.network.S2C.StatsSyncS2C;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.stats.StatsProvider;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server packet that asks the server to create workshop outfit pieces.
 *
 * Arrays are indexed:
 *   [pieceIndex] -> 0:Chest, 1:Legs, 2:Boots, 3:Helmet
 *   [pieceIndex][materialIndex] -> per-material color settings
 */
public final class CreateOutfitC2S {
    /**
     * These fixed sizes drive encode, decode and every loop, so changing them changes the wire
     * layout on both sides at once.
     */
    private static final int PIECE_COUNT    = 4;
    private static final int MATERIAL_COUNT = 4;

    private final String    outfitName;
    private final boolean[] selectedPieces;
    private final String[]  templates;
    private final boolean[][] colorEnabled;
    private final int[][]     colors;

    public CreateOutfitC2S(String outfitName, boolean[] selectedPieces, String[] templates,
                           boolean[][] colorEnabled, int[][] colors) {
        this.outfitName     = outfitName;
        this.selectedPieces = selectedPieces;
        this.templates      = templates;
        this.colorEnabled   = colorEnabled;
        this.colors         = colors;
    }

    /**
     * The write order here must match decode exactly: the name, then per piece the selected flag,
     * the template and four enabled/colour pairs. Each array needs at least PIECE_COUNT entries,
     * and each row MATERIAL_COUNT, or indexing throws.
     */
    public static void encode(CreateOutfitC2S msg, FriendlyByteBuf buf) {
        buf.m_130072_(msg.outfitName, 32);
        for (int i = 0; i < PIECE_COUNT; i++) {
            buf.writeBoolean(msg.selectedPieces[i]);
            buf.m_130072_(msg.templates[i], 64);
            for (int j = 0; j < MATERIAL_COUNT; j++) {
                buf.writeBoolean(msg.colorEnabled[i][j]);
                buf.writeInt(msg.colors[i][j]);
            }
        }
    }

    public static CreateOutfitC2S decode(FriendlyByteBuf buf) {
        // Uses the same limits as encode, 32 for the name and 64 for each template, so both sides
        // agree on the layout.
        String name = buf.m_130136_(32);
        boolean[]   selected   = new boolean[PIECE_COUNT];
        String[]    templates  = new String [PIECE_COUNT];
        boolean[][] enabled    = new boolean[PIECE_COUNT][MATERIAL_COUNT];
        int[][]     colors     = new int   [PIECE_COUNT][MATERIAL_COUNT];
        for (int i = 0; i < PIECE_COUNT; i++) {
            selected[i]  = buf.readBoolean();
            templates[i] = buf.m_130136_(64);
            for (int j = 0; j < MATERIAL_COUNT; j++) {
                enabled[i][j] = buf.readBoolean();
                colors[i][j]  = buf.readInt();
            }
        }
        return new CreateOutfitC2S(name, selected, templates, enabled, colors);
    }

    public static void handle(CreateOutfitC2S msg,
                               Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Context executes on the server main thread — no extra enqueueWork needed
        ServerPlayer player = ctx.getSender();
        // A packet with no sending player is dropped without any reply.
        if (player == null) return;
        createOutfit(player, msg);
    }

    // ── Server-side logic ─────────────────────────────────────────────────────

    private static void createOutfit(ServerPlayer player, CreateOutfitC2S msg) {
        // This first pass only counts pieces and totals the cost; for example, selecting chest and
        // boots gives 1000 + 2000 = 3000 TP.
        int selectedCount = 0;
        int totalTpCost   = 0;

        for (int i = 0; i < PIECE_COUNT; i++) {
            if (!msg.selectedPieces[i]) continue;
            selectedCount++;
            totalTpCost += tpCost(i);
        }

        if (selectedCount == 0) {
            fail(player, "SELECT AT LEAST ONE OUTFIT PIECE.");
            return;
        }

        // Every check finishes before anything is taken, so any failure returns with the inventory
        // and TP unchanged.
        for (int i = 0; i < PIECE_COUNT; i++) {
            if (!msg.selectedPieces[i]) continue;
            if (!hasItem(player.m_150109_(), requiredDiamondItem(i))) {
                fail(player, "MISSING " + requiredDiamondItem(i).m_41466_().getString().toUpperCase() + ".");
                return;
            }
        }

        LazyOptional<StatsData> statsOpt = StatsProvider.get(StatsCapability.INSTANCE, player);
        Optional<StatsData> resolved = statsOpt.resolve();
        if (resolved.isEmpty()) {
            fail(player, "DRAGON MINE Z STATS ARE NOT AVAILABLE.");
            return;
        }

        StatsData stats = resolved.get();
        float currentTp = stats.getResources().getTrainingPoints();
        // The float TP is compared against the int total, so with 2999.5 TP a 3000 cost fails with
        // "REQUIRED: 3,000 TP." The digit grouping follows the default locale.
        if (currentTp < totalTpCost) {
            fail(player, "NOT ENOUGH TP. REQUIRED: "
                    + String.format("%,d", totalTpCost) + " TP.");
            return;
        }

        // Takes one matching item per selected piece. The hasItem pass above confirmed that each
        // one was present.
        for (int i = 0; i < PIECE_COUNT; i++) {
            if (!msg.selectedPieces[i]) continue;
            consumeOne(player.m_150109_(), requiredDiamondItem(i));
        }
        // TP is removed only after the items, and both happen only after all checks have passed.
        stats.getResources().removeTrainingPoints(totalTpCost);

        // The name is cleaned once, so every piece shares the same name in its design and its
        // display name.
        String cleanName = sanitizeName(msg.outfitName);
        for (int i = 0; i < PIECE_COUNT; i++) {
            if (!msg.selectedPieces[i]) continue;
            ItemStack stack = new ItemStack(workshopItem(i));
            // The Unbreakable tag is set on the stack's tag before the design is written into the
            // same stack.
            stack.m_41784_().m_128379_("Unbreakable", true);
            WorkshopArmorItem.writeDesign(
                    stack, cleanName, msg.templates[i],
                    msg.colorEnabled[i], msg.colors[i]);
            stack.m_41714_(Component.m_237113_(cleanName + " " + pieceName(i)));
            // When the inventory call returns false, the stack goes to the player call instead.
            if (!player.m_150109_().m_36054_(stack)) {
                player.m_36176_(stack, false);
            }
        }

        // The reduced TP lives on the server, so the stats are sent to this player and to anyone
        // tracking them.
        NetworkHandler.sendToTrackingEntityAndSelf(new StatsSyncS2C(player), player);
        player.m_150109_().m_6596_();
        player.m_5661_(Component.m_237113_("OUTFIT CREATED - "
                + String.format("%,d", totalTpCost) + " TP")
                .m_130940_(ChatFormatting.AQUA), false);
    }

    /**
     * Trims first, then cuts the length. A null or all-space name becomes "CUSTOM OUTFIT", "  Gi
     * " becomes "Gi", and a 40-character name keeps its first 32 characters.
     */
    private static String sanitizeName(String raw) {
        String name = raw == null ? "" : raw.trim();
        if (name.isBlank())     return "CUSTOM OUTFIT";
        if (name.length() > 32) return name.substring(0, 32);
        return name;
    }

    /**
     * Scans every slot in order and stops at the first non-empty stack that matches the item.
     */
    private static boolean hasItem(Inventory inv, Item item) {
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack s = inv.m_8020_(i);
            if (!s.m_41619_() && s.m_150930_(item)) return true;
        }
        return false;
    }

    /**
     * Shrinks only the first matching stack by one, so at most one item is removed per call.
     */
    private static void consumeOne(Inventory inv, Item item) {
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack s = inv.m_8020_(i);
            if (!s.m_41619_() && s.m_150930_(item)) { s.m_41774_(1); return; }
        }
    }

    private static int tpCost(int piece) {
        return switch (piece) {
            case 0 -> 1000; // Chestplate
            case 1 -> 5000; // Leggings
            case 2 -> 2000; // Boots
            case 3 -> 5000; // Helmet
            // Indices outside 0 to 3 cost nothing. The loops above only pass 0 to 3.
            default -> 0;
        };
    }

    private static Item requiredDiamondItem(int piece) {
        return switch (piece) {
            case 0 -> Items.f_42469_;   // diamond chestplate
            case 1 -> Items.f_42470_;   // diamond leggings
            case 2 -> Items.f_42471_;   // diamond boots
            case 3 -> Items.f_42468_;   // diamond helmet
            default -> Items.f_41852_;
        };
    }

    private static Item workshopItem(int piece) {
        return switch (piece) {
            case 0  -> WorkshopItems.WORKSHOP_CHESTPIECE.get();
            case 1  -> WorkshopItems.WORKSHOP_LEGGINGS.get();
            case 2  -> WorkshopItems.WORKSHOP_BOOTS.get();
            case 3  -> WorkshopItems.WORKSHOP_HEADPIECE.get();
            default -> Items.f_41852_;
        };
    }

    private static String pieceName(int piece) {
        return switch (piece) {
            case 0 -> "Chestplate";
            case 1 -> "Leggings";
            case 2 -> "Boots";
            case 3 -> "Helmet";
            default -> "Armor";
        };
    }

    /**
     * Only sends a red chat message; callers return right after, so nothing is consumed.
     */
    private static void fail(ServerPlayer player, String message) {
        player.m_5661_(Component.m_237113_(message).m_130940_(ChatFormatting.RED), false);
    }
}
