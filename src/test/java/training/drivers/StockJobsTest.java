/*
 * Runs the NYSE stock drivers in local mode on seven sample rows and a three-row company list,
 * then checks their sorted text output. The reduce-side and map-side join drivers must produce the
 * same lines.
 */
package training.drivers;

import static org.junit.Assert.assertEquals;
import static training.JobRun.output;
import static training.JobRun.run;
import static training.JobRun.write;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StockJobsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File rows;
	private File out;

	@Before
	public void writeRows() throws Exception {
		// The rows sit in their own folder, so a driver can take that folder as its input without
		// picking up other files.
		rows = write(new File(tmp.getRoot(), "nyse_2010/rows.csv"),
				"AAPL,04-Jan-2010,213.43,214.50,212.38,214.01,100",
				"AAPL,05-Jan-2010,214.60,215.59,213.25,214.38,20",
				"AAPL,01-Feb-2010,192.37,196.00,191.30,194.73,3",
				"AAPL,03-Jan-2011,325.64,330.26,324.84,329.57,4000",
				"IBM,04-Jan-2010,131.18,132.97,130.85,132.45,50000",
				"XOM,04-Jan-2010,68.72,69.26,68.19,69.15,600000",
				"GE,04-Jan-2010,15.11,15.60,15.09,15.45,7000000");
		out = new File(tmp.getRoot(), "out");
	}

	@Test
	public void sumsVolumePerTickerAndYear() throws Exception {
		assertEquals(0, run(new TotalVolumePerTickerPerYear(), rows.getParent(), out));
		// AAPL 2010 is 100 + 20 + 3 = 123, and AAPL's 2011 row stands alone.
		assertEquals(Arrays.asList("AAPL\t2010\t123", "AAPL\t2011\t4000", "GE\t2010\t7000000", "IBM\t2010\t50000",
				"XOM\t2010\t600000"), output(out));
	}

	@Test
	public void sumsVolumeOfTheMonthOnly() throws Exception {
		// Only January 2010 counts, so AAPL's February row of 3 drops out: 100 + 20 = 120.
		assertEquals(0, run(new TotalVolumePerTickerPerMonthParameter(), tmp.getRoot(), out, "Jan-2010"));
		assertEquals(Arrays.asList("AAPL\tJan-2010\t120", "GE\tJan-2010\t7000000", "IBM\tJan-2010\t50000",
				"XOM\tJan-2010\t600000"), output(out));
	}

	@Test
	public void rewritesRowsWithPipes() throws Exception {
		assertEquals(0, run(new ChangeDelimiter(), rows, out));
		List<String> lines = output(out);
		assertEquals(7, lines.size());
		// After sorting, the February row comes first because "01" sorts before "03" and "04".
		assertEquals("AAPL|01-Feb-2010|192.37|196.00|191.30|194.73|3", lines.get(0));
	}

	// IBM's name holds a comma, XOM's industry is blank and GE has no company row
	private File companies() throws Exception {
		return write(new File(tmp.getRoot(), "companies/companylist_noheader.csv"),
				"\"IBM\",\"International Business Machines, Corp.\",\"185.00\",\"$190.1B\",\"n/a\",\"Technology\",\"Computer Services\",\"http://example.com/ibm\"",
				"\"AAPL\",\"Apple Inc.\",\"525.76\",\"$470.88B\",\"1980\",\"Technology\",\"Computer Manufacturing\",\"http://example.com/aapl\"",
				"\"XOM\",\"Exxon Mobil\",\"80.00\",\"$350B\",\"n/a\",\"Energy\",\" \",\"http://example.com/xom\"");
	}

	private void assertJoined() throws Exception {
		// XOM's blank industry and GE's missing company row keep both out of the joined output.
		// The lines are compared sorted, not grouped by ticker.
		assertEquals(Arrays.asList("Computer Manufacturing,AAPL,01-Feb-2010,192.37,196.00,191.30,194.73,3",
				"Computer Manufacturing,AAPL,03-Jan-2011,325.64,330.26,324.84,329.57,4000",
				"Computer Manufacturing,AAPL,04-Jan-2010,213.43,214.50,212.38,214.01,100",
				"Computer Manufacturing,AAPL,05-Jan-2010,214.60,215.59,213.25,214.38,20",
				"Computer Services,IBM,04-Jan-2010,131.18,132.97,130.85,132.45,50000"), output(out));
	}

	@Test
	public void joinsOnTheReduceSide() throws Exception {
		assertEquals(0, run(new StockToIndustryJoin(), companies(), rows, out));
		assertJoined();
	}

	@Test
	public void joinsOnTheMapSideWithTheListInTheCache() throws Exception {
		// ToolRunner takes "-files" and the list path as a generic option and ships the list to
		// the distributed cache. The driver itself then sees only the rows and output paths.
		assertEquals(0, run(new StockToIndustryJoinDistributedCache(), "-files", companies(), rows, out));
		assertJoined();
	}
}
