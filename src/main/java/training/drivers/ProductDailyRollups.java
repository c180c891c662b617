/*
 * Reads rollup rows through ProductDailyRollupsInputFormat, which yields keys and
 * ProductDailyRollupsParser values. The identity mapper forwards each pair, and the text output
 * prints the key, a tab and the value's string form to args[1]. ProductDailyRollupsJobsTest
 * expects byte offsets as keys and null fields printed as 0.
 */
package training.drivers;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.Mapper;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

import training.fileformats.ProductDailyRollupsInputFormat;
import training.parsers.ProductDailyRollupsParser;

/**
 * Product daily rollups read through their own input format, map only
 * 
 */
public class ProductDailyRollups extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		Job job = Job.getInstance(getConf(), "Product daily rollups");
		job.setJarByClass(this.getClass());

		FileInputFormat.setInputPaths(job, new Path(args[0]));
		job.setInputFormatClass(ProductDailyRollupsInputFormat.class);
		// The identity mapper; the text output writes each row with ProductDailyRollupsParser.toString
		job.setMapperClass(Mapper.class);
		// There is no reduce phase, so each map task's output is the job's output.
		job.setNumReduceTasks(0);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(ProductDailyRollupsParser.class);

		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new ProductDailyRollups(), args);
		System.exit(exitCode);
	}
}
