// Stand-in for Minecraft's ItemStack: the item held.
package net.minecraft;

public final class class_1799 {
	public final class_1792 item;

	public class_1799(class_1792 item) {
		this.item = item;
	}
}
