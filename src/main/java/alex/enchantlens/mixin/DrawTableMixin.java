/*
 * Hooks one render method of the target screen at three points. At the start it records the screen
 * and the mouse position. It then replaces the tooltip list passed to method_51434 with an
 * expanded one. When the method returns, it ends the table state, so the expansion sees the state
 * set just before it.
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
public abstract class DrawTableMixin {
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
	 * Index 1 is the call's second argument, the list, which is replaced by whatever EnchantLens
	 * returns; require = 1 makes applying fail if no matching call is found.
	 */
	@ModifyArg(
		method = "method_25394",
		at = @At(
			value = "INVOKE",
			target = "method_51434",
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
