/*
 * Wraps Hadoop's LineRecordReader to turn each line of a split into a ProductDailyRollupsParser
 * value, keyed by the line's offset as Text. initialize must run before nextKeyValue. Each
 * successful nextKeyValue reads one line, parses it into a new parser object, and stores the pair,
 * which the getters then return until the next call.
 */
package training.recordreaders;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;
import org.apache.hadoop.mapreduce.lib.input.LineRecordReader;
import org.apache.log4j.Logger;

import training.parsers.ProductDailyRollupsParser;

public class ProductDailyRollupsRecordReader extends RecordReader<Text, ProductDailyRollupsParser>
{
  private static final Logger LOG = Logger.getLogger(ProductDailyRollupsRecordReader.class);
  private LineRecordReader lineReader = new LineRecordReader();
  private LongWritable lineKey = lineReader.getCurrentKey();
  private Text lineValue = lineReader.getCurrentValue();
  private ProductDailyRollupsParser record;


  /**
   * The arguments are not used; the line reader is set up only by initialize.
   */
  public ProductDailyRollupsRecordReader(FileSplit split, TaskAttemptContext context, Integer pathToProcess) throws IOException 
  {
  }
  @Override
  public void close() throws IOException {
    lineReader.close();
  }

  @Override
  public Text getCurrentKey() throws IOException, InterruptedException {
     // The line's key: its offset in the file
     return new Text(lineKey.toString());
    
  }

  @Override
  public ProductDailyRollupsParser getCurrentValue() throws IOException, InterruptedException {
    // Null until the first successful nextKeyValue.
    return record;
  }

  @Override
  public float getProgress() throws IOException, InterruptedException {
    return lineReader.getProgress();  
  }

  @Override
  public void initialize(InputSplit split, TaskAttemptContext context) throws IOException, InterruptedException {
    lineReader.initialize(split, context);
  }

  @Override
  public boolean nextKeyValue() throws IOException, InterruptedException {
    // At the end of the split this returns false and keeps the last key and record as they were.
    if(lineReader.nextKeyValue()==false)
      return false;
    lineKey = lineReader.getCurrentKey();
    lineValue = lineReader.getCurrentValue();
    // A new object per line, so a value handed out earlier is not changed by later lines, and
    // "null" session fields read as 0. A malformed line makes parse throw out of this method.
    record = new ProductDailyRollupsParser();
    record.parse(lineValue.toString());
    return true;
  }

}
