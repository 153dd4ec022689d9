/*
 * Hooks the same class and method as DrawTableMixin, but wraps the call to method_30901. At the
 * start it records the screen and mouse position. It then swaps that call's list argument for the
 * expanded tooltip. On return it ends the table state.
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

@Mixin(targets = "net.minecraft.class_486", remap = false)
public abstract class ScreenTableMixin {
	@Inject(
		method = "method_25394",
		at = @At("HEAD"),
		require = 1,
		remap = false
	)
	private void enchantlens$begin(@Coerce Object graphics, int mouseX, int mouseY, float partialTick, CallbackInfo info) {
		EnchantLens.beginEnchantmentTable(this, mouseX, mouseY);
	}

	/**
	 * Index 1 is the call's second argument, the list; require = 1 makes applying fail if the call
	 * is not found.
	 */
	@ModifyArg(
		method = "method_25394",
		at = @At(
			value = "INVOKE",
			target = "method_30901",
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
		method = "method_25394",
		at = @At("RETURN"),
		require = 1,
		remap = false
	)
	private void enchantlens$end(CallbackInfo info) {
		EnchantLens.endEnchantmentTable();
	}
}
