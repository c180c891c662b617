package training.reducers;

import java.io.IOException;

import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

/**
 * The mapper has joined the rows already: each value is written as it is.
 */
public class StockIndustryMapSideJoinReducer extends Reducer<Text,Text,NullWritable,Text> 
{

  @Override
  public void reduce(Text key, Iterable<Text> values, Context context) throws IOException, InterruptedException 
  {
    for (Text value : values)
      context.write(NullWritable.get(), value);
  }

}
