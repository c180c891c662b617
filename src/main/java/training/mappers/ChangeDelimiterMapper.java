/*
 * Rewrites each input line: it is parsed with NyseParser, and the parser's toString becomes the
 * output key, with NullWritable as the value.
 */
package training.mappers;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

import training.parsers.NyseParser;

public class ChangeDelimiterMapper extends Mapper<LongWritable,Text,Text,NullWritable> 
{

  @Override
  public void map(LongWritable key, Text value, Context output) throws IOException, InterruptedException 
  {
    // A new parser per record, so no field of an earlier line carries over.
    NyseParser parser = new NyseParser();
    parser.parse(value.toString());
    output.write(new Text(parser.toString()),NullWritable.get());
  }

}
