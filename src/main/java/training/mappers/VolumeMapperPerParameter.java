/*
 * Keeps only stock records for the period named by the job setting param.yearmonth. setup caches
 * the configuration, and map parses each line and emits (ticker, setting) with the volume when the
 * date matches.
 */
package training.mappers;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

import training.keys.TextPair;
import training.parsers.NyseParser;

public class VolumeMapperPerParameter extends Mapper<LongWritable,Text,TextPair,LongWritable> 
{
  NyseParser parser = new NyseParser();
  private Configuration jobconf = null;

  public void setup(Context context) throws IOException, InterruptedException 
  {
    jobconf = context.getConfiguration();
  }

  @Override
  public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException 
  {
    parser.parse(value.toString());
    String param = jobconf.get("param.yearmonth");
    // substring(3) drops the first three characters of the date, and the rest must equal the
    // setting exactly; if the setting is unset, equals(null) is false and nothing is written.
    if(parser.getTransactionDate().substring(3).equals(param))
      context.write(new TextPair(new Text(parser.getStockTicker()),new Text(param)), new LongWritable(parser.getVolume().intValue()));
  }

}
