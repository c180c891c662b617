/*
 * Runs file-based drivers in Hadoop's local mode through JobRun and checks their sorted output. It
 * also exercises FileOperations and App, which work on fixed paths and on standard output.
 */
package training;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;
import static training.JobRun.output;
import static training.JobRun.run;
import static training.JobRun.write;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.hadoop.fs.FileUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import training.demo.cards.CardCount;
import training.drivers.WholeFile;
import training.fs.FileOperations;

public class FileJobsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void countsTheCards() throws Exception {
		// Five lines in two files directly inside the input folder should give a count of 5.
		write(tmp.newFile("deck.txt"), "AS", "KH", "2C");
		write(tmp.newFile("more.txt"), "QD", "JC");
		File out = new File(tmp.getRoot(), "out");
		assertEquals(0, run(new CardCount(), tmp.getRoot(), out));
		assertEquals(Arrays.asList("count\t5"), output(out));
	}

	@Test
	public void writesEachFileAsOneRecord() throws Exception {
		File in = tmp.newFolder("in");
		write(new File(in, "a.txt"), "first file", "two lines");
		write(new File(in, "b.txt"), "second file");
		File out = new File(tmp.getRoot(), "out");
		assertEquals(0, run(new WholeFile(), in, out));
		// The expected lines are sorted. Each written file ends with a newline, which fits the two
		// empty lines, one per file.
		assertEquals(Arrays.asList("", "", "first file", "second file", "two lines"), output(out));
	}

	@Test
	public void copiesEachSubfolder() throws Exception {
		// FileOperations works on these fixed absolute paths, so the test creates them and then
		// deletes them.
		File local = new File("/home/hadoop/exampleuser/intermediate-registration-data");
		File copies = new File("/user/hadoop/fileoperations");
		// Only where neither folder is in use: both are removed at the end
		assumeFalse(new File("/home/hadoop").exists() || new File("/user/hadoop").exists());
		try {
			write(new File(local, "reg1/a.txt"), "a");
			write(new File(local, "reg2/b.txt"), "b");
			// A plain file beside the subfolders, which is expected not to be copied.
			write(new File(local, "plain.txt"), "not copied");
			FileOperations.main(new String[0]);
			String[] names = copies.list();
			Arrays.sort(names);
			assertArrayEquals(new String[] { "reg1", "reg2" }, names);
			assertEquals("b", Files.readAllLines(new File(copies, "reg2/b.txt").toPath()).get(0));
		} finally {
			// Removes both trees even when an assertion fails; the assumption above keeps this
			// from reaching folders that existed before the test.
			FileUtil.fullyDelete(new File("/home/hadoop"));
			FileUtil.fullyDelete(new File("/user/hadoop"));
		}
	}

	@Test
	public void appPrintsThePaddedNumber() throws Exception {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// Captures what App prints, and restores the real stream in finally so that later tests
		// still print.
		System.setOut(new PrintStream(printed));
		try {
			App.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		assertEquals("c00001\n1\n", printed.toString());
	}
}
