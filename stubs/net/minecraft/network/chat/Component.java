// Stand-in for Minecraft's text.
package net.minecraft.network.chat;

public record Component(String getString) {
	public static Component nullToEmpty(String text) {
		return new Component(text == null ? "" : text);
	}
}
