// Stand-in for Forge's HUD overlay render events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.neoforged.bus.api.Event;

/**
 * getOverlay returns the vanilla overlay itself, where Forge returns a named overlay.
 */
public abstract class RenderGuiOverlayEvent extends Event {
    public static class Post extends RenderGuiOverlayEvent {
        private final VanillaGuiOverlay overlay;
        private final GuiGraphics guiGraphics;

        public Post(VanillaGuiOverlay overlay, GuiGraphics guiGraphics) {
            this.overlay = overlay;
            this.guiGraphics = guiGraphics;
        }

        public VanillaGuiOverlay getOverlay() { return overlay; }
        public GuiGraphics getGuiGraphics() { return guiGraphics; }
    }
}
