/*
 * Runs a map-only job that passes each input line through ChangeDelimiterMapper and writes
 * whatever it emits to args[1]. StockJobsTest expects each NYSE row back with pipes in place of
 * commas.
 */
package training.drivers;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

import training.mappers.ChangeDelimiterMapper;

/**
 * NYSE rows rewritten with a pipe delimiter, map only
 * 
 */
public class ChangeDelimiter extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		Job job = Job.getInstance(getConf(), "Change delimiter");
		job.setJarByClass(this.getClass());

		FileInputFormat.setInputPaths(job, new Path(args[0]));
		job.setMapperClass(ChangeDelimiterMapper.class);
		// With zero reducers the map output skips the sort and goes straight to the part-m files,
		// so rows keep their input order within each file.
		job.setNumReduceTasks(0);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(NullWritable.class);

		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new ChangeDelimiter(), args);
		System.exit(exitCode);
	}
}
