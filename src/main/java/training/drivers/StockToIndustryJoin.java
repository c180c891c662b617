package training.drivers;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.MultipleInputs;
import org.apache.hadoop.mapreduce.lib.input.TextInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

import training.keys.TextPair;
import training.mappers.IndustryMapper;
import training.mappers.StockMapper;
import training.partitioners.FirstKeyPartitioner;
import training.reducers.StockIndustryJoinReducer;

/**
 * Stock trading reduce side join
 * 
 */
public class StockToIndustryJoin extends Configured implements Tool {
	public enum Industry {
		MISSING;
	}

	@Override
	public int run(String[] args) throws Exception {
		Job job = Job.getInstance(getConf(), "Stock to industry join using reduce side join");

		job.setJarByClass(this.getClass());
		// args[0] holds the industry input path, args[1] the stock input path
		// Use MultipleInputs utility class, which allows to have different
		// mappers and input formats for different sources(inputs)
		// Reduce side join
		MultipleInputs.addInputPath(job, new Path(args[0]), TextInputFormat.class, IndustryMapper.class);
		// Both mappers must emit TextPair keys with the join key first, so that both sources meet
		// on that key.
		MultipleInputs.addInputPath(job, new Path(args[1]), TextInputFormat.class, StockMapper.class);

		// Mapper output key and values
		job.setMapOutputKeyClass(TextPair.class);
		job.setMapOutputValueClass(Text.class);

		// Partition and group comparator
		job.setPartitionerClass(FirstKeyPartitioner.class);
		// Records are partitioned and grouped by the first key only. A single reduce call then
		// sees the industry and stock records for one key together.
		job.setGroupingComparatorClass(TextPair.FirstComparator.class);

		// Reducer
		job.setReducerClass(StockIndustryJoinReducer.class);

		// Reducer output. In this case using NullWritable because that way
		// means only values will be written
		job.setOutputKeyClass(NullWritable.class);
		job.setOutputValueClass(Text.class);

		// args[2] is the output path. The job fails if this directory already exists.
		FileOutputFormat.setOutputPath(job, new Path(args[2]));

		// Exit code 0 on success, 1 on failure.
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new StockToIndustryJoin(), args);
		System.exit(exitCode);
	}
}
