/*
 * Adds the long volumes of each TextPair key in a long accumulator; the values 100, 20 and 3 for
 * one ticker and year give 123.
 */
package training.reducers;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.mapreduce.Reducer;

import training.keys.TextPair;

public class VolumeReducer extends Reducer<TextPair,LongWritable,TextPair,LongWritable> 
{

  @Override
  public void reduce(TextPair key, Iterable<LongWritable> values, Context context) throws IOException, InterruptedException 
  {
    long sum = 0;
    for (LongWritable value : values)
      sum += value.get();
    context.write(key, new LongWritable(sum));
  }

}
