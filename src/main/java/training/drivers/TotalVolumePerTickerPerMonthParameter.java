/*
 * Sums trading volume per ticker for one year-month. The year-month argument args[2] is stored in
 * the configuration under param.yearmonth for VolumeMapperPerParameter to read. VolumeReducer then
 * writes TextPair keys with LongWritable totals. The arguments are the base input folder, the
 * output folder and the year-month value.
 */
package training.drivers;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

import training.keys.TextPair;
import training.mappers.VolumeMapperPerParameter;
import training.reducers.VolumeReducer;

/**
 * Total trading volume per security/ticker symbols for a year-month parameter
 * 
 */
public class TotalVolumePerTickerPerMonthParameter extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		Configuration conf = getConf();
		
		// Pass the year-month argument on to the mappers
		conf.set("param.yearmonth", args[2]);
		
		// The Job takes a copy of the configuration here, so param.yearmonth must be set before
		// this call for the mappers to see it.
		Job job = Job.getInstance(conf, "Total volume per stock ticker per year");
		job.setJarByClass(this.getClass());

		// Input folder is <base>/nyse_<year>
		String year = args[2].substring(4);
		// The year is the part of args[2] from index 4 onward, so args[2] needs at least four
		// characters. For example, base /data and args[2] 12345678 read /data/nyse_5678.
		Path inputPath = new Path(args[0] + "/" + "nyse_" + year);

		FileInputFormat.setInputPaths(job, inputPath);

		job.setMapperClass(VolumeMapperPerParameter.class);
		job.setReducerClass(VolumeReducer.class);

		// No separate map output classes are set, so these types also apply to the mapper output.
		job.setOutputKeyClass(TextPair.class);
		
		job.setOutputValueClass(LongWritable.class);

		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new TotalVolumePerTickerPerMonthParameter(), args);
		System.exit(exitCode);
	}
}
