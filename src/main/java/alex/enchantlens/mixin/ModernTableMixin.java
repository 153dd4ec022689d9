/*
 * Hooks extractRenderState on EnchantmentScreen. At the start it records the screen and mouse
 * position. It then replaces the tooltip lines handed to setComponentTooltipForNextFrame with an
 * expanded list. On return it ends the table state, so every expansion in a frame runs between a
 * begin and an end.
 */
package alex.enchantlens.mixin;

import alex.enchantlens.EnchantLens;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.gui.screens.inventory.EnchantmentScreen", remap = false)
public abstract class ModernTableMixin {
	@Inject(
		method = "extractRenderState",
		at = @At("HEAD"),
		require = 1,
		remap = false
	)
	private void enchantlens$begin(@Coerce Object graphics, int mouseX, int mouseY, float partialTick, CallbackInfo info) {
		EnchantLens.beginEnchantmentTable(this, mouseX, mouseY);
	}

	/**
	 * In the descriptor (Font, List, int, int), index 1 is the List, so only the tooltip lines are
	 * replaced. require = 1 makes applying fail if this call is absent.
	 */
	@ModifyArg(
		method = "extractRenderState",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;setComponentTooltipForNextFrame(Lnet/minecraft/client/gui/Font;Ljava/util/List;II)V",
			remap = false
		),
		index = 1,
		require = 1,
		remap = false
	)
	private List<?> enchantlens$expandTooltip(List<?> list) {
		return EnchantLens.expandEnchantmentTableTooltip(list);
	}

	@Inject(
		method = "extractRenderState",
		at = @At("RETURN"),
		require = 1,
		remap = false
	)
	private void enchantlens$end(CallbackInfo info) {
		EnchantLens.endEnchantmentTable();
	}
}
