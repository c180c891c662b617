package training.mappers;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

import training.keys.TextPair;
import training.parsers.CompanyParser;

/**
 * Company rows of the reduce side join: (ticker, "0") -> industry. The tag "0" sorts before the
 * stock rows' "1", so the industry comes first in the reduce call.
 */
public class IndustryMapper extends Mapper<LongWritable,Text,TextPair,Text> 
{
  CompanyParser parser = new CompanyParser();

  @Override
  public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException 
  {
    parser.parse(value.toString());
    context.write(new TextPair(new Text(parser.getStockTicker()), new Text("0")), new Text(parser.getIndustry()));
  }

}
