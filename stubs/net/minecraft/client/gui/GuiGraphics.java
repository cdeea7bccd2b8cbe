// Stand-in for the HUD renderer: prints what it draws.
package net.minecraft.client.gui;

import net.minecraft.client.Font;

public class GuiGraphics {
    public int drawString(Font font, String text, int x, int y, int color) {
        System.out.println("[hud] " + text);
        return x;
    }
}
