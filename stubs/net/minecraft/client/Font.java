// Stand-in for the client font.
package net.minecraft.client;

public class Font {}
