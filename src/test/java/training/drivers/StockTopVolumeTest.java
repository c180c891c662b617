/*
 * Starts ZooKeeper, an HBase master and one region server inside the test JVM, then loads five
 * rows into a "stocks" table. It runs StockTopVolume on that table, checks the per-ticker,
 * per-year maxima it writes, and shuts the cluster down afterwards.
 */
package training.drivers;

import static org.junit.Assert.assertEquals;
import static training.JobRun.output;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.hbase.HBaseConfiguration;
import org.apache.hadoop.hbase.LocalHBaseCluster;
import org.apache.hadoop.hbase.TableName;
import org.apache.hadoop.hbase.client.ColumnFamilyDescriptorBuilder;
import org.apache.hadoop.hbase.client.Connection;
import org.apache.hadoop.hbase.client.ConnectionFactory;
import org.apache.hadoop.hbase.client.Put;
import org.apache.hadoop.hbase.client.TableDescriptorBuilder;
import org.apache.hadoop.hbase.util.Bytes;
import org.apache.hadoop.hbase.zookeeper.MiniZooKeeperCluster;
import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs HBase standalone in this JVM, with the settings of stubs/hbase, as HMaster start does.
 */
public class StockTopVolumeTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesTheTopVolumeOfEachTickerAndYear() throws Exception {
		Configuration conf = HBaseConfiguration.create();
		conf.addResource(new Path("stubs/hbase/hbase-site.xml"));
		// A fresh temporary root keeps each run from seeing tables left by an earlier one.
		conf.set("hbase.rootdir", tmp.newFolder().toURI().toString());
		MiniZooKeeperCluster zooKeeper = new MiniZooKeeperCluster(conf);
		// startup returns the port it bound, and HBase and every client must be told that port.
		conf.setInt("hbase.zookeeper.property.clientPort", zooKeeper.startup(tmp.newFolder()));
		LocalHBaseCluster hbase = new LocalHBaseCluster(conf, 1);
		hbase.startup();
		try (Connection connection = ConnectionFactory.createConnection(conf)) {
			TableName table = TableName.valueOf("stocks");
			connection.getAdmin().createTable(TableDescriptorBuilder.newBuilder(table)
					.setColumnFamily(ColumnFamilyDescriptorBuilder.of("sd")).build());
			List<Put> puts = new ArrayList<Put>();
			// Each entry is a row key of ticker and yyyyMMdd date, then a space, then the volume,
			// which is stored as string bytes in column sd:v.
			for (String row : new String[] { "AAPL,20100104 300", "AAPL,20100201 4000", "AAPL,20110103 20",
					"IBM,20100104 5", "IBM,20100202 1" }) {
				String[] keyAndVolume = row.split(" ");
				puts.add(new Put(Bytes.toBytes(keyAndVolume[0])).addColumn(Bytes.toBytes("sd"), Bytes.toBytes("v"),
						Bytes.toBytes(keyAndVolume[1])));
			}
			connection.getTable(table).put(puts);

			File out = new File(tmp.getRoot(), "out");
			// Passing conf points the job at this cluster's ZooKeeper port. AAPL 2010 should keep
			// 4000 over 300, and IBM 2010 should keep 5 over 1.
			assertEquals(0, ToolRunner.run(conf, new StockTopVolume(), new String[] { "stocks", out.toString() }));
			assertEquals(Arrays.asList("AAPL\t2010\t4000", "AAPL\t2011\t20", "IBM\t2010\t5"), output(out));
		} finally {
			// HBase stops first, and join waits for its threads; ZooKeeper goes last because HBase
			// needs it until it is down.
			hbase.shutdown();
			hbase.join();
			zooKeeper.shutdown();
		}
	}
}
