package training.parsers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Company list rows, every field in double quotes:
 * "Symbol","Name","LastSale","MarketCap","IPOyear","Sector","Industry","Summary Quote".
 * A field may hold a comma, so fields are split on the "," between the quotes.
 */
public class CompanyParser 
{

  private String stockTicker;
  private String industry;
  private Map<String,String> industries = new HashMap<String,String>();

  public void parse(String record)
  {
    String[] vals = record.substring(1, record.length()-1).split("\",\"", -1);
    stockTicker = vals[0];
    industry = vals[6];
  }

  // Reads the whole list, so that getIndustryForStock can look up any ticker
  public void initialize(File file) throws IOException
  {
    BufferedReader reader = new BufferedReader(new FileReader(file));
    try {
      String line;
      while((line = reader.readLine()) != null) {
        parse(line);
        industries.put(stockTicker, industry);
      }
    } finally {
      reader.close();
    }
  }

  // null for a ticker that the list does not hold
  public String getIndustryForStock(String ticker) {
    return industries.get(ticker);
  }

  public String getStockTicker() {
    return stockTicker;
  }

  public String getIndustry() {
    return industry;
  }

}
