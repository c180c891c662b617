/*
 * Sums tracked views for one date id. The id from args[2] travels in the job configuration as
 * date.range.id to TopLineMetricsProductDailyRollupsMapper, and IntSumReducer adds up what that
 * mapper emits per Text key. ProductDailyRollupsJobsTest expects 20140315 with 17, the sum of 12
 * and 5 from its two rows of that date.
 */
package training.mr;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.reduce.IntSumReducer;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

/**
 * Total tracked product views of one date id
 * 
 */
public class TopLineMetricsProductDailyRollups extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		Configuration conf = getConf();

		// Set before the job takes its copy of conf, so that the mappers see it
		conf.set("date.range.id", args[2]);

		Job job = Job.getInstance(conf, "Top line metrics of product daily rollups");
		job.setJarByClass(this.getClass());

		FileInputFormat.setInputPaths(job, new Path(args[0]));
		job.setMapperClass(TopLineMetricsProductDailyRollupsMapper.class);
		job.setReducerClass(IntSumReducer.class);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(IntWritable.class);

		// The output folder must not exist yet, or FileOutputFormat rejects the job.
		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new TopLineMetricsProductDailyRollups(), args);
		System.exit(exitCode);
	}
}
