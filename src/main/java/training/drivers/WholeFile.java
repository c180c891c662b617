/*
 * Runs a map-only job in which WholeFileInputFormat hands each file in args[0] to WholeFileMapper
 * as a single record, and whatever the mapper emits is written to args[1]. The NullWritable key
 * makes the text output write only the values.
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

import training.fileformats.WholeFileInputFormat;
import training.mappers.WholeFileMapper;

/**
 * Each input file read as one record, map only
 * 
 */
public class WholeFile extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		Job job = Job.getInstance(getConf(), "Whole file");
		job.setJarByClass(this.getClass());

		FileInputFormat.setInputPaths(job, new Path(args[0]));
		job.setInputFormatClass(WholeFileInputFormat.class);
		job.setMapperClass(WholeFileMapper.class);
		// There are no reducers, so records are written in the order each map task emits them.
		job.setNumReduceTasks(0);
		job.setOutputKeyClass(NullWritable.class);
		job.setOutputValueClass(Text.class);

		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new WholeFile(), args);
		System.exit(exitCode);
	}
}
