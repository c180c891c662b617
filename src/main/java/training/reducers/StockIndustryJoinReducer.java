package training.reducers;

import java.io.IOException;

import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

import training.drivers.StockToIndustryJoin;
import training.keys.TextPair;

/**
 * One call per ticker: its company row (tag "0") comes first, then its stock rows (tag "1").
 */
public class StockIndustryJoinReducer extends Reducer<TextPair,Text,NullWritable,Text> 
{

  @Override
  public void reduce(TextPair key, Iterable<Text> values, Context context) throws IOException, InterruptedException 
  {
    String industry = null;
    for (Text value : values) {
      // The key moves on with the values; Hadoop reuses the value object, so the industry is copied
      if (key.getSecond().toString().equals("0")) {
        if (industry == null)
          industry = value.toString();
      }
      else if (industry == null || industry.trim().length()==0)
        context.getCounter(StockToIndustryJoin.Industry.MISSING).increment(1);
      else
        context.write(NullWritable.get(), new Text(industry+','+value.toString()));
    }
  }

}
