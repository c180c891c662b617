/*
 * Builds and runs a MapReduce job over the input path in args[0] that maps each record with
 * RecordMapper and sums the emitted IntWritable counts per Text key with IntSumReducer, writing
 * text to args[1]. FileJobsTest expects a single line, "count" and 5, for five lines spread over
 * two files.
 */
package training.demo.cards;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.mapreduce.lib.reduce.IntSumReducer;
import org.apache.hadoop.util.Tool;

import training.mappers.RecordMapper;

/**
 * Counts the cards (records) of the input
 * 
 */
public class CardCount extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		Job job = Job.getInstance(getConf(), "Card count");
		job.setJarByClass(this.getClass());

		FileInputFormat.setInputPaths(job, new Path(args[0]));
		job.setMapperClass(RecordMapper.class);
		job.setReducerClass(IntSumReducer.class);
		job.setOutputKeyClass(Text.class);
		job.setOutputValueClass(IntWritable.class);

		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}
}
