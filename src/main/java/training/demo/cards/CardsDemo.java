/*
 * Runs the CardCount tool through ToolRunner, which first parses generic Hadoop options, then
 * exits with its status.
 */
package training.demo.cards;

import org.apache.hadoop.util.ToolRunner;

public class CardsDemo {
	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new CardCount(), args);
		System.exit(exitCode);
	}
}
