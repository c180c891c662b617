/*
 * Connects to HiveServer2 on the host given as the first argument, builds a table of row counts
 * per month from the daily rollups, then prints each month and its count, tab-separated.
 */
package training.hive.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class HiveTest 
{

  public static void main(String args[]) throws Exception
  {
    // Loading the driver class registers it, so DriverManager can resolve the jdbc:hive2 URL.
    Class.forName("org.apache.hive.jdbc.HiveDriver");
    String host = args[0];
    Connection con =
      DriverManager.getConnection("jdbc:hive2://" + host + ":10000/default", "hiveuser", "PASSWORD_PLACEHOLDER");
    Statement s = con.createStatement();
    // substr(date_id, 1, 6) keeps year and month, e.g. 20140315 becomes 201403; Hive names the count _c1.
    s.execute("create table training.product_daily_rollups_mnthly_count as select substr(date_id, 1, 6) month_id, count(1) from training.product_daily_rollups group by substr(date_id, 1, 6)");
    // getInt(1) turns the six-character month string back into a number.
    ResultSet res = s.executeQuery("select month_id, `_c1` from training.product_daily_rollups_mnthly_count");
    while (res.next()) 
      System.out.println(res.getInt(1) + "\t" + res.getLong(2));
    con.close();	
  }
}
