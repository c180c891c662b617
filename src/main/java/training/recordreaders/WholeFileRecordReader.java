/*
 * Hands a whole file split to the mapper as one value. initialize keeps the split and the context,
 * the first nextKeyValue reads every byte of the split into the reused Text, and later calls
 * report no more records. It relies on the input format never splitting files, so that the split
 * covers the full file.
 */
package training.recordreaders;

import java.io.IOException;

import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.io.IOUtils;
import org.apache.hadoop.io.NullWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.InputSplit;
import org.apache.hadoop.mapreduce.RecordReader;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.lib.input.FileSplit;

/**
 * One record per file: its whole content.
 */
public class WholeFileRecordReader extends RecordReader<NullWritable, Text>
{
  private FileSplit split;
  private TaskAttemptContext context;
  private Text value = new Text();
  /**
   * Set once the single record has been produced; getProgress reports 0 before that and 1 after.
   */
  private boolean processed = false;

  @Override
  public void initialize(InputSplit split, TaskAttemptContext context) throws IOException, InterruptedException {
    this.split = (FileSplit) split;
    this.context = context;
  }

  @Override
  public boolean nextKeyValue() throws IOException, InterruptedException {
    if (processed)
      return false;
    // Sized to the split, which here is the whole file, so an empty file gives one empty record
    // rather than none.
    byte[] contents = new byte[(int) split.getLength()];
    Path file = split.getPath();
    FSDataInputStream in = file.getFileSystem(context.getConfiguration()).open(file);
    try {
      IOUtils.readFully(in, contents, 0, contents.length);
    } finally {
      IOUtils.closeStream(in);
    }
    value.set(contents, 0, contents.length);
    processed = true;
    return true;
  }

  @Override
  public NullWritable getCurrentKey() throws IOException, InterruptedException {
    return NullWritable.get();
  }

  @Override
  public Text getCurrentValue() throws IOException, InterruptedException {
    return value;
  }

  @Override
  public float getProgress() throws IOException, InterruptedException {
    return processed ? 1.0f : 0.0f;
  }

  @Override
  public void close() throws IOException {
  }

}
