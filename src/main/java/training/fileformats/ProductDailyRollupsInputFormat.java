/*
 * Input format that hands each file split to a ProductDailyRollupsRecordReader, which yields Text
 * keys with ProductDailyRollupsParser values.
 */
package training.fileformats;

import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileInputFormat;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;

import training.parsers.ProductDailyRollupsParser;
import training.recordreaders.ProductDailyRollupsRecordReader;

public class ProductDailyRollupsInputFormat extends FileInputFormat<Text, ProductDailyRollupsParser> {

	public ProductDailyRollupsInputFormat() {
		super();
	}

	@Override
	public RecordReader<Text, ProductDailyRollupsParser> createRecordReader(InputSplit split, TaskAttemptContext context)
			throws IOException {
		// Shows the split's description as the task status, so progress reports name the file
		// portion being read.
		context.setStatus(split.toString());

		// The cast holds because FileInputFormat creates FileSplit instances. The third argument,
		// 0, is passed to the reader unchanged.
		return new ProductDailyRollupsRecordReader((FileSplit) split, context, 0);
	}
}
