package training;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

/**
 * Test support: writes input files, runs a driver through ToolRunner (Hadoop's local mode by default), reads its output.
 */
public class JobRun {
	public static File write(File file, String... lines) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), (String.join("\n", lines) + "\n").getBytes());
		return file;
	}

	public static int run(Tool tool, Object... args) throws Exception {
		String[] strings = new String[args.length];
		for (int i = 0; i < args.length; i++)
			strings[i] = args[i].toString();
		return ToolRunner.run(tool, strings);
	}

	// The lines of all part files of an output folder, sorted
	public static List<String> output(File dir) throws Exception {
		List<String> lines = new ArrayList<String>();
		for (File part : dir.listFiles())
			if (part.getName().startsWith("part-"))
				lines.addAll(Files.readAllLines(part.toPath()));
		Collections.sort(lines);
		return lines;
	}
}
