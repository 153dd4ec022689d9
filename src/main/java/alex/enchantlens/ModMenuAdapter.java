/*
 * Supplies the Mod Menu entrypoint using only reflection. create builds a proxy of the requested
 * ModMenuApi type. Its getModConfigScreenFactory returns a second proxy whose create call passes
 * its first argument to EnchantLens.createConfigScreen. Default interface methods run their own
 * bodies, and every other call falls to objectMethod for identity-based toString, hashCode and
 * equals.
 */
package alex.enchantlens;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import net.fabricmc.loader.api.LanguageAdapter;
import net.fabricmc.loader.api.LanguageAdapterException;
import net.fabricmc.loader.api.ModContainer;

public final class ModMenuAdapter implements LanguageAdapter {
	@Override
	public <T> T create(ModContainer container, String name, Class<T> c) throws LanguageAdapterException {
		// The check is made by class name, so any other entrypoint type is refused with an
		// exception.
		if (!c.getName().equals("com.terraformersmc.modmenu.api.ModMenuApi")) {
			throw new LanguageAdapterException("EnchantLens requires ModMenuApi for this entrypoint");
		}

		try {
			return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (proxy, method, args) -> {
				if (method.getName().equals("getModConfigScreenFactory")) {
					// The factory interface is taken from the method's declared return type, so
					// its name never appears in this class.
					Class<?> factoryType = method.getReturnType();
					return Proxy.newProxyInstance(
						factoryType.getClassLoader(),
						new Class<?>[] {factoryType},
						(factoryProxy, factoryMethod, factoryArgs) ->
							factoryMethod.getName().equals("create")
								? EnchantLens.createConfigScreen(factoryArgs[0])
								: objectMethod(factoryProxy, factoryMethod, factoryArgs)
					);
				}
				if (method.isDefault()) {
					// A call with no arguments arrives with null args, which is replaced by an
					// empty array before the default body runs.
					return InvocationHandler.invokeDefault(proxy, method, args == null ? new Object[0] : args);
				}
				return objectMethod(proxy, method, args);
			}));
		}
		catch (Exception exception) {
			throw new LanguageAdapterException("Could not create EnchantLens Mod Menu integration", exception);
		}
	}

	private static Object objectMethod(Object proxy, Method method, Object[] args) {
		return switch (method.getName()) {
			case "toString" -> "EnchantLens Mod Menu settings";
			case "hashCode" -> System.identityHashCode(proxy);
			case "equals" -> proxy == args[0];
			default -> null;
		};
	}
}
