/*
 * Passes each Text value through unchanged, with NullWritable keys on both input and output.
 */
package training.mappers;

import java.io.IOException;

import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class WholeFileMapper extends Mapper<NullWritable,Text,NullWritable,Text>
{

  @Override
  public void map(NullWritable key, Text value, Context context) throws InterruptedException, IOException 
  {
    context.write(NullWritable.get(), value);
  }

}
