/*
 * Chooses which table mixin to apply when mixins load. getMixins reads the running Minecraft
 * version from Fabric Loader and returns the single name picked by select. shouldApplyMixin
 * accepts whatever that list holds, and the remaining hooks do nothing.
 */
package alex.enchantlens.mixin;

import java.util.List;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public final class TooltipMixinPlugin implements IMixinConfigPlugin {
	/**
	 * "26.1" gives ModernTableMixin, "1.18", "1.19" and "1.19.2" give ScreenTableMixin, and "1.20.1"
	 * gives DrawTableMixin. Plain "1.18" and "1.19" need their own checks because they have no
	 * trailing dot.
	 */
	public static String select(String gameVersion) {
		if (gameVersion.startsWith("26.")) {
			return "ModernTableMixin";
		}
		// For example, "1.19.2" matches the last test. "1.190" matches none of them and falls
		// through to DrawTableMixin, as does "1.17.1".
		if (gameVersion.equals("1.18")
			|| gameVersion.startsWith("1.18.")
			|| gameVersion.equals("1.19")
			|| gameVersion.startsWith("1.19.")) {
			return "ScreenTableMixin";
		}
		return "DrawTableMixin";
	}

	@Override
	public void onLoad(String mixinPackage) {}

	@Override
	public List<String> getMixins() {
		// orElseThrow raises NoSuchElementException if no mod with the id minecraft is loaded.
		ModContainer minecraft = FabricLoader.getInstance().getModContainer("minecraft").orElseThrow();
		return List.of(select(minecraft.getMetadata().getVersion().getFriendlyString()));
	}

	@Override
	public String getRefMapperConfig() {
		// No refmap is given; the mixins set remap = false and name their targets directly.
		return null;
	}

	@Override
	public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
		return true;
	}

	@Override
	public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}

	@Override
	public void preApply(String targetClassName, ClassNode node, String mixinClassName, IMixinInfo info) {}

	@Override
	public void postApply(String targetClassName, ClassNode node, String mixinClassName, IMixinInfo info) {}
}
