/*
 * Joins stock records with company industries on the map side. setup loads the local file
 * companylist_noheader.csv into a CompanyParser, and map looks up each line's ticker there.
 * Matches are written as ticker -> "industry,original line"; a missing or blank industry writes
 * nothing and only increments the MISSING counter.
 */
package training.mappers;

import java.io.File;
import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

import training.drivers.StockToIndustryJoinDistributedCache;
import training.parsers.CompanyParser;
import training.parsers.NyseParser;

public class StockMapSideJoinMapper extends Mapper<LongWritable,Text,Text,Text> 
{

  /**
   * Reused across map calls; each parse overwrites the previous line's fields.
   */
  NyseParser parser = new NyseParser();
  private CompanyParser companyParser;
  @Override
  protected void setup(Context context) throws IOException, InterruptedException 
  {
    companyParser = new CompanyParser();
    // The relative path resolves against the task's working directory, so the file must be placed
    // there before setup runs.
    companyParser.initialize(new File("companylist_noheader.csv"));
  }


  @Override
  public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException 
  {
    parser.parse(value.toString());
    String industry = companyParser.getIndustryForStock(parser.getStockTicker());
    if(industry == null || industry.trim().length()==0)
      context.getCounter(StockToIndustryJoinDistributedCache.Industry.MISSING).increment(1);
    else
      context.write(new Text(parser.getStockTicker()), new Text(industry+','+value.toString()));
  }

}
