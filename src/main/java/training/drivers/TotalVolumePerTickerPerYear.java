/*
 * Runs a job over the input under args[0], mapping lines with VolumeMapper and totalling them in
 * VolumeReducer. It writes TextPair keys with LongWritable sums to args[1]. main runs the job
 * through ToolRunner and exits with 0 on success or 1 on failure.
 */
package training.drivers;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

import training.keys.TextPair;
import training.mappers.VolumeMapper;
import training.reducers.VolumeReducer;

/**
 * Total trading volume per security/ticker symbols per year
 * 
 */
public class TotalVolumePerTickerPerYear extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		Job job = Job.getInstance(getConf(), "Total volume per stock ticker per year");
		job.setJarByClass(this.getClass());

		FileInputFormat.setInputPaths(job, new Path(args[0]));

		job.setMapperClass(VolumeMapper.class);
		job.setReducerClass(VolumeReducer.class);

		// With no map output classes set, VolumeMapper must also emit TextPair keys and
		// LongWritable values.
		job.setOutputKeyClass(TextPair.class);
		job.setOutputValueClass(LongWritable.class);

		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new TotalVolumePerTickerPerYear(), args);
		System.exit(exitCode);
	}
}
