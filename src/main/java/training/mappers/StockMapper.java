/*
 * Reuses one NyseParser for every record and reads only the ticker from it. A row with fewer than
 * seven comma fields, or with a non-numeric volume, still makes parse throw, which fails the task.
 */
package training.mappers;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

import training.keys.TextPair;
import training.parsers.NyseParser;

/**
 * Stock rows of the reduce side join: (ticker, "1") -> the row as read.
 */
public class StockMapper extends Mapper<LongWritable,Text,TextPair,Text> 
{
  NyseParser parser = new NyseParser();

  @Override
  public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException 
  {
    parser.parse(value.toString());
    context.write(new TextPair(new Text(parser.getStockTicker()), new Text("1")), value);
  }

}
