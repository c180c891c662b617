package training.parsers;

/**
 * One comma-delimited NYSE daily row: ticker,date(dd-MMM-yyyy),open,high,low,close,volume.
 * toString writes the fields back in the same order, delimited by a pipe.
 */
public class NyseParser 
{

  private String stockTicker;
  private String transactionDate;
  private String openPrice;
  private String highPrice;
  private String lowPrice;
  private String closePrice;
  private Long volume;

  public void parse(String record)
  {
    String[] vals = record.split(",");
    stockTicker = vals[0];
    transactionDate = vals[1];
    openPrice = vals[2];
    highPrice = vals[3];
    lowPrice = vals[4];
    closePrice = vals[5];
    volume = Long.valueOf(vals[6]);
  }

  public String getStockTicker() {
    return stockTicker;
  }

  public String getTransactionDate() {
    return transactionDate;
  }

  public Long getVolume() {
    return volume;
  }

  @Override
  public String toString(){
    return stockTicker+"|"+transactionDate+"|"+openPrice+"|"+highPrice+"|"+lowPrice+"|"+closePrice+"|"+volume;
  }

}
