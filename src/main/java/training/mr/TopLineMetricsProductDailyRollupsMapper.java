/*
 * Selects daily rollup rows for one date. setup caches the job configuration, and map parses each
 * pipe-delimited line. When its date id equals the integer setting date.range.id, map emits the
 * date id as text with the row's total tracked product views.
 */
package training.mr;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

import training.parsers.ProductDailyRollupsParser;

public class TopLineMetricsProductDailyRollupsMapper extends Mapper<LongWritable,Text,Text,IntWritable> 
{
  /**
   * Reused for every line, so session fields given as "null" keep the previous row's values.
   */
  private ProductDailyRollupsParser productDailyRollupsParser = new ProductDailyRollupsParser();

  private Configuration jobconf = null;

  public void setup(Context context) throws IOException, InterruptedException 
  {
    jobconf = context.getConfiguration();
  }

  @Override
  public void map(LongWritable key, Text value, Context context) throws InterruptedException, IOException
  {
    // Parsed again on each call; a missing or non-numeric setting makes new Integer throw
    // NumberFormatException.
    int dateRangeId = new Integer(jobconf.get("date.range.id")).intValue();
    productDailyRollupsParser.parse(value.toString());
    if(dateRangeId == productDailyRollupsParser.getDateId())
      context.write(new Text(new Integer(productDailyRollupsParser.getDateId()).toString()), new IntWritable(productDailyRollupsParser.getTotalTrackedProductViews()));
  }

}
