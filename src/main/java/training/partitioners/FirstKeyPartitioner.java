/*
 * Sends every TextPair with the same first element to the same partition, whatever its second
 * element, by hashing only the first element.
 */
package training.partitioners;

import org.apache.hadoop.io.Writable;
import org.apache.hadoop.mapreduce.Partitioner;

import training.keys.TextPair;

public class FirstKeyPartitioner extends Partitioner<TextPair,Writable> 
{

  @Override
  public int getPartition(TextPair key, Writable val, int numOfPartitions) 
  {
    // mask the sign bit: Math.abs(Integer.MIN_VALUE) stays negative
    return (key.getFirst().hashCode() & Integer.MAX_VALUE)%numOfPartitions;
  }

}
