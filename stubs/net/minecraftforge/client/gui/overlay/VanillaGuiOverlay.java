// Stand-in for Forge's vanilla HUD overlays; type() names the overlay itself.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    HOTBAR, CHAT_PANEL;

    public VanillaGuiOverlay type() { return this; }
}
