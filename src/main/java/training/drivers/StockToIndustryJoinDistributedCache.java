/*
 * Configures and submits a map-side join job. Stock text lines go through StockMapSideJoinMapper,
 * which emits Text keys and values. StockIndustryMapSideJoinReducer then writes only Text values,
 * because the output key type is NullWritable. run reads its positional arguments after generic
 * Hadoop options are removed, and main launches it via ToolRunner, exiting with 0 on success or 1
 * on failure.
 */
package training.drivers;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.input.MultipleInputs;
import org.apache.hadoop.mapreduce.lib.input.TextInputFormat;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.GenericOptionsParser;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

import training.mappers.StockMapSideJoinMapper;
import training.reducers.StockIndustryMapSideJoinReducer;

/**
 * Stock trading map side join using distributed cache
 * 
 */
public class StockToIndustryJoinDistributedCache extends Configured implements Tool {
	public enum Industry {
		MISSING;
	}

	@Override
	public int run(String[] args) throws Exception {
		Job job = Job.getInstance(getConf(), "Stock to industry join using distributed cache");
		// Strips generic Hadoop options such as -D or -files, leaving only positional arguments.
		// otherArgs[1] is the output directory, which must not already exist or submission fails.
		GenericOptionsParser parser = new GenericOptionsParser(getConf(), args);
		String[] otherArgs = parser.getRemainingArgs();

		job.setJarByClass(this.getClass());
		// otherArgs[0] holds the stock input path
		MultipleInputs.addInputPath(job, new Path(otherArgs[0]), TextInputFormat.class, StockMapSideJoinMapper.class);
		// Mapper output key and values
		job.setMapOutputKeyClass(Text.class);
		job.setMapOutputValueClass(Text.class);

		job.setReducerClass(StockIndustryMapSideJoinReducer.class);
		
		// Reducer output. In this case using NullWritable because that way
		// means only values will be written
		job.setOutputKeyClass(NullWritable.class);
		job.setOutputValueClass(Text.class);

		FileOutputFormat.setOutputPath(job, new Path(otherArgs[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new StockToIndustryJoinDistributedCache(), args);
		System.exit(exitCode);
	}
}
