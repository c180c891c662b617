/*
 * Checks the two product rollup drivers in local mode on three pipe-delimited rows.
 */
package training.mr;

import static org.junit.Assert.assertEquals;
import static training.JobRun.output;
import static training.JobRun.run;
import static training.JobRun.write;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import training.drivers.ProductDailyRollups;

public class ProductDailyRollupsJobsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File rows;
	private File out;

	@Before
	public void writeRows() throws Exception {
		rows = write(tmp.newFile("rollups.txt"),
				"1001|20140315|12|2014-03-16|7|3|null",
				"1002|20140315|5|2014-03-16|7|null|1",
				"1001|20140316|8|2014-03-17|8|2|2");
		out = new File(tmp.getRoot(), "out");
	}

	@Test
	public void readsRowsKeyedByTheirOffset() throws Exception {
		assertEquals(0, run(new ProductDailyRollups(), rows, out));
		// The keys are line offsets: the first line is 36 characters plus a newline, so the second
		// starts at 37, and 37 + 36 = 73. The null fields come out as 0.
		assertEquals(Arrays.asList("0\t1001|20140315|12|2014-03-16|7|3|0", "37\t1002|20140315|5|2014-03-16|7|0|1",
				"73\t1001|20140316|8|2014-03-17|8|2|2"), output(out));
	}

	@Test
	public void sumsTheViewsOfTheDateOnly() throws Exception {
		// Only the two 20140315 rows count: 12 + 5 = 17.
		assertEquals(0, run(new TopLineMetricsProductDailyRollups(), rows, out, "20140315"));
		assertEquals(Arrays.asList("20140315\t17"), output(out));
	}
}
