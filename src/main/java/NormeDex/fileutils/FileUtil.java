/*
 * Loads guns in two steps: readFiles parses each file in the guns folder into Properties and seeds
 * a missing folder with the bundled example. createGuns then appends one Gun per parsed file to
 * Gun's list without clearing it.
 */
package NormeDex.fileutils;

import NormeDex.dranevex.Gun;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Properties;

import org.bukkit.Bukkit;

public class FileUtil {
	
	private static final File gunFolder = new File("plugins/NormeDex/guns");
	private static ArrayList<Properties> gunFiles = new ArrayList<Properties>();
	
	public static void readFiles() {
		gunFiles.clear();
		try {
			// A first start gets the example gun
			if (!gunFolder.exists()) {
				gunFolder.mkdirs();
				Files.copy(FileUtil.class.getResourceAsStream("/DesertEagle.properties"), new File(gunFolder, "DesertEagle.properties").toPath());
			}
			// Every entry is read, whatever its name; an IOException ends the loop, keeping only
			// the files read before it.
			for (File file : gunFolder.listFiles()) {
				Properties gunFile = new Properties();
				try (FileReader reader = new FileReader(file)) {
					gunFile.load(reader);
				}
				gunFiles.add(gunFile);
			}
		} catch (IOException e) {
			Bukkit.getLogger().warning("Could not read gun files: " + e);
		}
	}
	
	public static void createGuns() {
		for (Properties gunFile : gunFiles)
			Gun.gunList().add(new Gun(gunFile));
	}
}
