// Stand-in for Fabric Loader: reads fabric.mod.json, applies the mixins with the real Mixin library, calls the entrypoints.
package stubloader;

import java.io.*;
import java.net.URL;
import java.util.*;

import com.google.gson.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/** Also Mixin's service. */
public final class Loader extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static final List<String> OWN = List.of("net.minecraft.", "net.fabricmc.", "dorvozo.", "scenario.");
	private static final ClassLoader HOST = Loader.class.getClassLoader();
	private static final Map<String, Object> PROPERTIES = new HashMap<>();
	private static IConsumer<Phase> phases;
	private static IMixinTransformerFactory transformers;
	private static IMixinTransformer transformer;
	private static ClassLoader classes;

	/** Starts the mod once, as Fabric does on a client; gives the loader of the game's, the mod's and the tests' classes. */
	public static synchronized ClassLoader start() throws Exception {
		if (classes == null) {
			classes = new ClassLoader(HOST) {
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
					byte[] bytes = OWN.stream().anyMatch(name::startsWith) ? bytes(name) : null;
					synchronized (getClassLoadingLock(name)) {
						if (bytes == null || findLoadedClass(name) != null) {
							return super.loadClass(name, resolve);
						}
						bytes = transformer.transformClassBytes(name, name, bytes);
						return defineClass(name, bytes, 0, bytes.length);
					}
				}
			};
			// Reads one fabric.mod.json found through the host class loader and uses only its
			// mixins and entrypoints, whereas Fabric Loader gathers every mod's file and also
			// checks fields such as dependencies.
			JsonObject mod = new JsonParser().parse(new InputStreamReader(HOST.getResourceAsStream("fabric.mod.json"), "UTF-8")).getAsJsonObject();
			MixinBootstrap.init();
			mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			phases.accept(Phase.DEFAULT);
			transformer = transformers.createTransformer();
			call(mod.getAsJsonObject("entrypoints"), "main", "onInitialize");
			call(mod.getAsJsonObject("entrypoints"), "client", "onInitializeClient");
		}
		return classes;
	}

	private static void call(JsonObject entrypoints, String kind, String method) throws Exception {
		for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
			Class<?> c = classes.loadClass(name.getAsString());
			// Each entrypoint must be a plain class name, built through its public no-argument
			// constructor; Fabric also accepts a field or method reference written with ::.
			c.getMethod(method).invoke(c.getConstructor().newInstance());
		}
	}

	/** Starts the mod, then runs the main of the class named (the game's part) in the same class loader. */
	public static void main(String[] args) throws Exception {
		ClassLoader loader = start();
		if (args.length > 0) {
			loader.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
		}
	}

	static byte[] bytes(String name) {
		try (InputStream in = HOST.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
		super.wire(phase, phaseConsumer);
		phases = phaseConsumer;
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) {
			transformers = factory;
		}
		super.offer(internal);
	}

	protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
	public String getName() { return "stand-in loader"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return HOST.getResourceAsStream(name); }

	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, classes); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, HOST); }
	public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) { return getClassNode(name, transform, 0); }

	public ClassNode getClassNode(String name, boolean transform, int flags) {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name.replace('/', '.'))).accept(node, flags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key.toString(), value); }
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) PROPERTIES.getOrDefault(key.toString(), otherwise); }
	public String getPropertyString(IPropertyKey key, String otherwise) { return String.valueOf(getProperty(key, (Object) otherwise)); }

	record Key(String name) implements IPropertyKey {}
}
