/*
 * Keeps the largest IntWritable for each TextPair key. For AAPL 2010 in StockTopVolumeTest, the
 * values 300 and 4000 give 4000.
 */
package training.reducers;

import java.io.IOException;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.mapreduce.Reducer;

import training.keys.TextPair;

/**
 * The top (largest) volume of each ticker and year.
 */
public class StockTopVolumeReducer extends Reducer<TextPair,IntWritable,TextPair,IntWritable> 
{

  @Override
  public void reduce(TextPair key, Iterable<IntWritable> values, Context context) throws IOException, InterruptedException 
  {
    // Starting from the smallest int lets any first value win.
    int top = Integer.MIN_VALUE;
    for (IntWritable value : values)
      top = Math.max(top, value.get());
    context.write(key, new IntWritable(top));
  }

}
