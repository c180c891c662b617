/*
 * Keys each NYSE row by its ticker and year and emits the row's volume as a LongWritable, so a
 * summing reducer gives per-year totals.
 */
package training.mappers;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

import training.keys.TextPair;
import training.parsers.NyseParser;

public class VolumeMapper extends Mapper<LongWritable,Text,TextPair,LongWritable> 
{
  NyseParser parser = new NyseParser();

  @Override
  public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException 
  {
    parser.parse(value.toString());
    // The date is dd-MMM-yyyy, so the year starts at index 7
    Text year = new Text(parser.getTransactionDate().substring(7));
    // For "04-Jan-2010" the year is "2010", so the test's first row is keyed ("AAPL","2010").
    context.write(new TextPair(new Text(parser.getStockTicker()), year), new LongWritable(parser.getVolume()));
  }

}
