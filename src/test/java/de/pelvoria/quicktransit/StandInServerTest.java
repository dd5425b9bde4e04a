package de.pelvoria.quicktransit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_7_R3.CraftServer;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the stand-in server in a temporary folder with the plug-in jarred into plugins/, and acts
 * on its console as the tests' players do.
 */
public abstract class StandInServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected CraftServer server;
	private ByteArrayOutputStream output = new ByteArrayOutputStream();

	@Before
	public void resetSelectedSlot() {
		Executor.slot = 1;
	}

	/**
	 * Starts a server that reports version; returns what it printed.
	 */
	protected String start(String version) throws Exception {
		File plugins = new File(folder.getRoot(), "plugins");
		plugins.mkdirs();
		Path classes = new File("target/classes").toPath();
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, "QuickTransit.jar")));
				Stream<Path> files = Files.walk(classes)) {
			for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
				jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace(File.separatorChar, '/')));
				Files.copy(file, jar);
				jar.closeEntry();
			}
		}
		server = new CraftServer(folder.getRoot(), version, new PrintStream(output, true, "UTF-8"));
		server.start();
		return take();
	}

	/**
	 * Runs the console lines, starting the server first where it isn't; returns what was printed.
	 */
	protected String run(String... lines) throws Exception {
		if (server == null) {
			start(CraftServer.VERSION);
		}
		for (String line : lines) {
			server.handle(line);
		}
		return take();
	}

	/**
	 * Steve, an op in "world", types each command.
	 */
	protected String steve(String... commands) throws Exception {
		return run(Stream.of(commands).map(command -> "say Steve /" + command).toArray(String[]::new));
	}

	/**
	 * Steve joins as an op and creates the transit of "world" with slot 1.
	 */
	protected void transitWithSlot() throws Exception {
		run("join Steve", "op Steve");
		steve("transit create", "transit slot create");
		take();
	}

	protected String take() throws IOException {
		String text = output.toString("UTF-8");
		output.reset();
		return text;
	}

	protected File dataFile(String name) {
		return new File(folder.getRoot(), "plugins/QuickTransit/" + name);
	}

	/**
	 * The text of a file in the plug-in's data folder.
	 */
	protected String dataText(String name) throws IOException {
		return new String(Files.readAllBytes(dataFile(name).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * config.yml as saved on disk.
	 */
	protected YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(dataFile("config.yml"));
	}

	protected List<String> lines(String text, String part) {
		return Stream.of(text.split("\n")).filter(line -> line.contains(part)).collect(Collectors.toList());
	}
}
