/*
 * Scans an HBase table, maps its rows with StockTopVolumeMapper to TextPair and IntWritable pairs,
 * and keeps the largest value per pair with StockTopVolumeReducer. The result is written as text
 * to a file path. StockTopVolumeTest expects a ticker, a year and a volume on each line.
 */
package training.drivers;

import org.apache.hadoop.conf.Configured;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.client.Scan;
import org.apache.hadoop.hbase.mapreduce.TableMapReduceUtil;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.mapreduce.Job;
import org.apache.hadoop.mapreduce.lib.output.FileOutputFormat;
import org.apache.hadoop.util.Tool;
import org.apache.hadoop.util.ToolRunner;

import training.keys.TextPair;
import training.mappers.StockTopVolumeMapper;
import training.reducers.StockTopVolumeReducer;

/**
 * Top trading volume per stock ticker per year, read from an HBase table
 * 
 */
public class StockTopVolume extends Configured implements Tool {
	@Override
	public int run(String[] args) throws Exception {
		// HBaseConfiguration.create merges the HBase default and site resources into the
		// ToolRunner configuration, so the scan can find the cluster.
		Job job = Job.getInstance(HBaseConfiguration.create(getConf()), "Top volume per stock ticker per year");
		job.setJarByClass(this.getClass());

		// args[0] is the table name, args[1] the output path
		Scan scan = new Scan();
		scan.addFamily(StockTopVolumeMapper.CF);
		// The final false keeps HBase dependency jars from being added to the job, so they must
		// already be on the task classpath.
		TableMapReduceUtil.initTableMapperJob(args[0], scan, StockTopVolumeMapper.class, TextPair.class,
				IntWritable.class, job, false);

		job.setReducerClass(StockTopVolumeReducer.class);
		job.setOutputKeyClass(TextPair.class);
		job.setOutputValueClass(IntWritable.class);

		FileOutputFormat.setOutputPath(job, new Path(args[1]));
		return job.waitForCompletion(true) ? 0 : 1;
	}

	public static void main(String[] args) throws Exception {
		int exitCode = ToolRunner.run(new StockTopVolume(), args);
		System.exit(exitCode);
	}
}
