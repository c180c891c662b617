/*
 * Reads HBase rows whose key is "ticker,date" and emits (ticker, first four characters of the
 * date) with the volume from column sd:v.
 */
package training.mappers;

import java.io.IOException;

import org.apache.hadoop.hbase.client.Result;
import org.apache.hadoop.hbase.io.ImmutableBytesWritable;
import org.apache.hadoop.hbase.mapreduce.TableMapper;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.hadoop.io.IntWritable;
import org.apache.hadoop.io.Text;

import training.keys.TextPair;

public class StockTopVolumeMapper extends TableMapper<TextPair,IntWritable> 
{

  public static final byte[] CF = "sd".getBytes();
  public static final byte[] ATTR1 = "v".getBytes();
  IntWritable volume = new IntWritable();

  @Override
  public void map(ImmutableBytesWritable row, Result value, Context context) throws IOException, InterruptedException 
  {
    // For a row key "X,20100104" the pair becomes ("X","2010"); a key without a comma, or a date
    // part shorter than four characters, throws.
    String[] rowString = Bytes.toString(row.get()).split(",");
    Text stockTicker = new Text(rowString[0]);
    Text transactionYear = new Text(rowString[1].substring(0,4));
    // The cell stores the number as text, so it is decoded to a String and then parsed; a
    // non-numeric value throws NumberFormatException.
    volume = new IntWritable(new Integer(Bytes.toString(value.getValue(CF, ATTR1))));
    context.write(new TextPair(stockTicker,transactionYear), volume);
  }

}
