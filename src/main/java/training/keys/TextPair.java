/*
 * Serves as a composite MapReduce key: write and readFields stream the two parts in a fixed order,
 * compareTo sorts on both, and FirstComparator groups on the first alone. The mappers shown put a
 * ticker first and either a year or a join tag second.
 */
package training.keys;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.WritableComparable;
import org.apache.hadoop.io.WritableComparator;

/**
 * A key of two Text parts, ordered by the first part, then the second.
 */
public class TextPair implements WritableComparable<TextPair> 
{

  /**
   * Initialised so that the no-argument constructor, which Hadoop uses before readFields, yields
   * an instance ready to be filled.
   */
  private Text first = new Text();
  private Text second = new Text();

  public TextPair()
  {
  }

  public TextPair(Text first, Text second)
  {
    // Stores the given objects themselves, so later changes to them show through in this key.
    this.first = first;
    this.second = second;
  }

  public Text getFirst() {
    return first;
  }

  public Text getSecond() {
    return second;
  }

  @Override
  public void write(DataOutput out) throws IOException
  {
    first.write(out);
    second.write(out);
  }

  @Override
  public void readFields(DataInput in) throws IOException
  {
    first.readFields(in);
    second.readFields(in);
  }

  @Override
  public int compareTo(TextPair other)
  {
    int cmp = first.compareTo(other.first);
    // Text compares bytes, so ("AAPL","0") sorts before ("AAPL","1"), and both sort before
    // ("IBM","0").
    return cmp != 0 ? cmp : second.compareTo(other.second);
  }

  @Override
  public boolean equals(Object o)
  {
    return o instanceof TextPair && compareTo((TextPair) o) == 0;
  }

  @Override
  public int hashCode()
  {
    return first.hashCode() * 163 + second.hashCode();
  }

  @Override
  public String toString()
  {
    return first + "\t" + second;
  }

  /**
   * Compares the first parts only, so that pairs sharing it meet in one reduce call.
   */
  public static class FirstComparator extends WritableComparator
  {
    public FirstComparator()
    {
      super(TextPair.class, true);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public int compare(WritableComparable a, WritableComparable b)
    {
      return ((TextPair) a).getFirst().compareTo(((TextPair) b).getFirst());
    }
  }

}
