/*
 * Counts input records: every line, whatever its content, is emitted under the single key "count"
 * with value 1, ready to be summed.
 */
package training.mappers;

import java.io.IOException;

import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class RecordMapper extends Mapper<LongWritable,Text,Text,IntWritable> 
{

  @Override
  public void map(LongWritable key, Text record, Context context) throws IOException, InterruptedException 
  {
    context.write(new Text("count"), new IntWritable(1));
  }

}
