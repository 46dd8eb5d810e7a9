/*
 * Keeps the whole design in per-piece arrays and sends them to the server as a CreateOutfitC2S
 * when CREATE is pressed. The four piece toggles choose which pieces are made. One cycling button
 * picks the single piece being edited, and the template arrows, colour toggles and colour boxes
 * all read and write that piece's slot. One row of colour widgets serves every piece, so showPiece
 * must refresh those rows whenever the edited piece or a toggle changes.
 */
package com.ralmerex.client;

import com.ralmerex.network.CreateOutfitC2S;
import com.ralmerex.network.WorkshopNetwork;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Designs an outfit: a name, the pieces to make and, per piece, a template and four material
 * colours. Create sends the design to the server, whose checks are the only rules.
 */
public class OutfitWorkshopScreen extends Screen {
    /**
     * Piece order shared with CreateOutfitC2S: 0 chest, 1 legs, 2 boots, 3 helmet.
     */
    private static final String[] PIECE_NAMES = {"Chestplate", "Leggings", "Boots", "Helmet"};
    private static final int MATERIAL_COUNT = 4;
    /**
     * Template ids in the order of their model numbers, 1 to 90.
     */
    private static final List<String> TEMPLATES = WorkshopItemProperties.TEMPLATE_VALUES.entrySet().stream()
            .sorted(Map.Entry.comparingByValue())
            .map(Map.Entry::getKey)
            .toList();

    /**
     * Indexed like PIECE_NAMES. Unselecting a piece clears nothing, so its template and colours
     * survive being toggled off and on again.
     */
    private final boolean[] selected = new boolean[PIECE_NAMES.length];
    private final String[] templates = new String[PIECE_NAMES.length];
    /**
     * Per piece and material: whether the colour is applied, and its RGB value. A value stays in
     * colors while its toggle is off.
     */
    private final boolean[][] colorEnabled = new boolean[PIECE_NAMES.length][MATERIAL_COUNT];
    private final int[][] colors = new int[PIECE_NAMES.length][MATERIAL_COUNT];
    /**
     * One row per material, reused for every piece. showPiece rewrites their text from the edited
     * piece's entries.
     */
    private final Button[] colorToggles = new Button[MATERIAL_COUNT];
    private final EditBox[] colorBoxes = new EditBox[MATERIAL_COUNT];
    private EditBox nameBox;
    private int piece;

    public OutfitWorkshopScreen() {
        super(Component.m_237113_("OUTFIT WORKSHOP"));
        Arrays.fill(templates, "goku");
    }

    /**
     * Runs again on every resize, so the widgets are rebuilt from the fields and the typed name is
     * carried over.
     */
    @Override
    protected void m_7856_() {
        int left = f_96543_ / 2 - 150;
        String name = nameBox == null ? "" : nameBox.m_94155_();
        nameBox = m_142416_(new EditBox(f_96547_, left, 28, 300, 20, Component.m_237113_("Outfit name")));
        nameBox.m_94199_(32);
        nameBox.m_94144_(name);

        // The buttons sit 76 apart and are 72 wide, at offsets 0, 76, 152 and 228. The last one
        // ends at 300, the width of the other rows.
        for (int i = 0; i < PIECE_NAMES.length; i++) {
            int index = i;
            m_142416_(Button.m_253074_(pieceLabel(index), button -> {
                selected[index] = !selected[index];
                button.m_93666_(pieceLabel(index));
            }).m_252987_(left + index * 76, 52, 72, 20).m_253136_());
        }

        m_142416_(Button.m_253074_(editingLabel(), button -> {
            // Wraps after the helmet: (3 + 1) % 4 = 0, the chestplate. The label and the colour
            // rows then follow the new piece.
            piece = (piece + 1) % PIECE_NAMES.length;
            button.m_93666_(editingLabel());
            showPiece();
        }).m_252987_(left, 76, 300, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("<"), button -> stepTemplate(-1)).m_252987_(left, 100, 20, 20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_(">"), button -> stepTemplate(1)).m_252987_(left + 280, 100, 20, 20).m_253136_());

        for (int m = 0; m < MATERIAL_COUNT; m++) {
            int material = m;
            // piece is read inside the handler, so the toggle flips the colour of whichever piece
            // is edited at click time.
            colorToggles[m] = m_142416_(Button.m_253074_(Component.m_237113_(""), button -> {
                colorEnabled[piece][material] = !colorEnabled[piece][material];
                showPiece();
            }).m_252987_(left, 124 + m * 22, 120, 20).m_253136_());
            colorBoxes[m] = m_142416_(new EditBox(f_96547_, left + 130, 124 + m * 22, 80, 20, Component.m_237113_("RRGGBB")));
            colorBoxes[m].m_94199_(6);
            // Only hex digits or empty text pass. Text like ff00zz never reaches the parse below.
            colorBoxes[m].m_94153_(text -> text.matches("[0-9a-fA-F]*"));
            // Stores into the piece being edited at the moment of the change. Empty text stores 0.
            colorBoxes[m].m_94151_(text -> colors[piece][material] = text.isEmpty() ? 0 : Integer.parseInt(text, 16));
        }
        // Must come after the loop, because it touches all four toggles and boxes, and each is
        // null until built.
        showPiece();

        m_142416_(Button.m_253074_(Component.m_237113_("CREATE"), button -> {
            // The name goes as typed, spaces included. WorkshopScreenTest shows it arriving
            // trimmed, and a blank name becoming CUSTOM OUTFIT.
            WorkshopNetwork.sendToServer(new CreateOutfitC2S(nameBox.m_94155_(), selected, templates, colorEnabled, colors));
            m_7379_();
        }).m_252987_(left + 100, 214, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 10, 0xFFFFFF);
        // The edited piece's template id, drawn at y 106 between the < and > buttons in the row at
        // y 100.
        graphics.m_280653_(f_96547_, Component.m_237113_(templates[piece]), f_96543_ / 2, 106, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    private Component pieceLabel(int index) {
        return Component.m_237113_(PIECE_NAMES[index] + ": " + (selected[index] ? "ON" : "OFF"));
    }

    private Component editingLabel() {
        return Component.m_237113_("EDITING: " + PIECE_NAMES[piece]);
    }

    /**
     * Steps the edited piece's template, wrapping from the last template to the first.
     */
    private void stepTemplate(int step) {
        // floorMod wraps in both directions: from index 0, a step of -1 gives floorMod(-1, n) = n
        // - 1, the last template.
        templates[piece] = TEMPLATES.get(Math.floorMod(TEMPLATES.indexOf(templates[piece]) + step, TEMPLATES.size()));
    }

    /**
     * Shows the edited piece's colour settings in the four rows.
     */
    private void showPiece() {
        for (int m = 0; m < MATERIAL_COUNT; m++) {
            // Materials 0 to 3 are labelled COLOR 1 to COLOR 4. WorkshopScreenTest finds these
            // buttons by exactly this text.
            colorToggles[m].m_93666_(Component.m_237113_("COLOR " + (m + 1) + ": " + (colorEnabled[piece][m] ? "ON" : "OFF")));
            // Six uppercase hex digits, so 0x00FF80 shows as 00FF80 and an unset colour as 000000.
            colorBoxes[m].m_94144_(String.format("%06X", colors[piece][m]));
        }
    }
}
